// Stand-in for ksoap2-android, which no registry here serves: writes a SoapObject's parameters as
// child elements of the operation element. With dotNet the parameters take the operation's namespace
// (the default namespace set on the operation element); otherwise they are left unqualified.
// implicitTypes and adornments are kept for the caller; no type attributes are ever written.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    public boolean implicitTypes;
    private boolean addAdornments = true;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    @Override
    protected String bodyXml() {
        if (!(bodyOut instanceof SoapObject)) {
            return super.bodyXml();
        }
        SoapObject op = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<").append(op.getName());
        if (dotNet) {
            sb.append(" xmlns=\"").append(escape(op.getNamespace())).append('"');
        } else {
            sb.insert(1, "n0:").append(" xmlns:n0=\"").append(escape(op.getNamespace())).append('"');
        }
        sb.append('>');
        for (String[] p : op.getProperties()) {
            if (p[1] == null) {
                sb.append('<').append(p[0]).append(" i:nil=\"true\" />");
            } else {
                sb.append('<').append(p[0]).append('>').append(escape(p[1])).append("</").append(p[0]).append('>');
            }
        }
        return sb.append("</").append(dotNet ? "" : "n0:").append(op.getName()).append('>').toString();
    }
}
