/*
 * Detects NFC tags delivered to an activity, gathers what it can learn about each one into an
 * NFCDetails object and posts that object to an optional Handler. The owning activity must forward
 * its onResume, onPause and onNewIntent calls. The first two turn foreground dispatch on and off,
 * and onNewIntent feeds each tag intent into resolveIntent. resolveIntent builds a tech list
 * string, picks a TagTechnology by type precedence and runs scanTag, which tries MIFARE
 * Ultralight, Ndef, NfcA and NfcV connections in turn. For MIFARE Ultralight tags, scanTag also
 * reads a text block starting at page 4 and, in write mode, overwrites it with the tag's own hex
 * UID.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcV;
import android.nfc.tech.TagTechnology;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;

import com.alrolin.peoplehours.telme.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class NFCHandler {
    Context mContext;
    NfcAdapter mNFCAdapter=null;
    Handler mHandler = null;
    String TAG = "NFCHandler";
    private String mLastTagUID = null;
    /**
     * When true, scanTag writes the tag's UID string onto each MIFARE Ultralight tag it scans.
     */
    private boolean mWritemode;
    /**
     * Built once in the constructor and reused by every onResume call.
     */
    private final PendingIntent mPendingIntent;
    private AlertDialog mDialog;
    Intent mIntent;
    Activity mActivity;

    public NFCHandler(final Context context, final Activity activity, final Intent intent) {
        mContext = context;
        mWritemode = false;
        mIntent = intent;
        mActivity = activity;
        final Intent nfcIntent = new Intent(context, context.getClass());
        nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A single-top intent aimed at the context's own class sends tag intents back to the
        // running activity through onNewIntent. From API 31 a PendingIntent must declare its
        // mutability; foreground dispatch needs it mutable so the system can add the tag extras.
        if (Build.VERSION.SDK_INT >= 31) {
            mPendingIntent = PendingIntent.getActivity(context, 0,
                    nfcIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(context, 0,
                    nfcIntent, 0);
        }
        // NFC
        mNFCAdapter = NfcAdapter.getDefaultAdapter(context);
        // mHandler is still null here, because setHandler can only run after construction, so
        // details of a tag that launched the activity are returned but posted nowhere.
        resolveIntent(intent);
        // Without an adapter the handler shows an error dialog, and its Ok button finishes the
        // activity.
        if (mNFCAdapter == null) {
            mDialog = new AlertDialog.Builder(context)
                    .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            activity.finish();
                        }
                    })
                    .create();
            mDialog.setTitle("Error");
            mDialog.setMessage("NFC not Found on this device");
            mDialog.show();
       }
    }
    private void showMessage(int title, int message) {
        mDialog.setTitle(title);
        mDialog.setMessage("NFC not available for device");
        mDialog.show();
    }

    public void setLastTagUID(String _UID) { mLastTagUID = _UID; }
    public void setWriteMode(boolean mode) {mWritemode = mode;}

    /**
     * Each tag intent with one of the three NFC actions is posted here as a Message whose obj is
     * the NFCDetails, so set this before tags arrive.
     */
    public void setHandler(Handler hl) {
        mHandler = hl;
    }
    /**
     * getNFCType tests for these in the order MifareUltralight, Ndef, NfcV, NfcA, and getTag
     * treats NotFound the same as NfcA.
     */
    public enum NFCType {NFCType_NotFound, NFCType_MifareUltralight, NFCType_Ndef, NFCType_NfcV, NFCType_NfcA }
    /**
     * Result for one tag intent, filled by resolveIntent and scanTag and handed to the Handler;
     * fields keep their defaults when a step is skipped, and nfcdException holds the last failure
     * caught.
     */
    class NFCDetails {
        public String  nfcdTechList=null;
        public String  nfcdTagUID=null;
        public String  nfcdPayload=null;
        public String  nfcdTagTypeMain=null;
        public String  nfcdTagType = null;
        public Tag     nfcdTag = null;
        public TagTechnology nfcdTagTech = null;
        public boolean nfcdTagWritable = false;
        public boolean nfcdTagCanBeReadOnly = false;
        public int     nfcdTagMaxSize=0;
        public NdefMessage     nfcdTagNdefMessage=null;
        public String  nfcdTagNdefMessageStr=null;
        public Exception nfcdException=null;
        /**
         * The last technology object scanTag tried, which is not necessarily one that connected.
         */
        public TagTechnology nfcdTagNdef=null;
        /**
         * Set by any scanTag block whose connect step completed; later blocks read false as "try
         * this fallback".
         */
        public boolean nfcdNdefValid  = false;
        /**
         * Set only by readTagFunction after all page reads and the text copy succeed.
         */
        public boolean nfcdTagReadOk = false;

        public NFCDetails () {
        }

        /**
         * Builds a readable dump of every record's type and payload into nfcdTagNdefMessageStr;
         * only the Ndef block of scanTag fills nfcdTagNdefMessage, so other tags get an empty
         * string.
         */
        public boolean getNdefRecords() {
            String msg = "";

            if (nfcdTagNdefMessage != null ) {
                NdefRecord[] records = nfcdTagNdefMessage.getRecords();
                if (records != null) {
                    // %1s sets a minimum width of one and does not truncate.
                    msg += String.format("Records: %1s\n",records.length);

                    for (NdefRecord rec :records)
                    {
                        String line = "";
                        // Each byte is cast straight to a char with no charset decoding, so
                        // multi-byte UTF-8 text shows up as several separate characters.
                        for ( byte b : rec.getType()){line += (char) b;}
                        msg += String.format("Type %1s\n",line);

                        line = "";
                        for ( byte b : rec.getPayload()){line += (char) b;}
                        msg += String.format("Payload: %1s\n",line);

                    }
                }
            }
            nfcdTagNdefMessageStr = msg;
            // Always returns false; callers use the string field instead.
            return false;
        }
    }

    /**
     * Handles only the three NFC discovery actions, then fills tag details, scans the tag, clears
     * mLastTagUID and posts the result.
     */
    private NFCDetails resolveIntent(Intent intent) {
        NFCDetails nfcd = new NFCDetails();
        String action = intent.getAction();
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            nfcd.nfcdTagTypeMain="Tag";
        }
        else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            nfcd.nfcdTagTypeMain="Tech";
        }
        else if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            nfcd.nfcdTagTypeMain="NDEF";
        }
        // Any other action, such as a plain launch intent, returns empty details and posts
        // nothing.
        if (nfcd.nfcdTagTypeMain == null ) {
            return nfcd;
        }

        intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        Parcelable[] rawMsg = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

        // Only the first NDEF message and its first record are used; the payload is decoded with
        // the platform default charset, and the result is an empty string when the intent carries
        // no messages.
        NdefMessage msg = (NdefMessage) (rawMsg != null ? rawMsg[0] : null);
        nfcd.nfcdPayload = (msg != null ? new String( msg.getRecords()[0].getPayload()) : "");

        intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        nfcd.nfcdTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // For example, an ID of bytes 0x04 and 0xA1 becomes "0x04a1".
        nfcd.nfcdTagUID = bytesToHexString(nfcd.nfcdTag.getId());

        nfcd.nfcdTechList = getTechList(nfcd.nfcdTag.getTechList());
        // The tech list string decides which TagTechnology object scanTag and the read and write
        // helpers work with.
        nfcd.nfcdTagTech = getTag(nfcd.nfcdTechList,nfcd.nfcdTag);

        scanTag(nfcd);
        mLastTagUID = null;
        if ( mHandler != null) {
            Message msgo = mHandler.obtainMessage();
            msgo.obj = nfcd;
            mHandler.sendMessage(msgo);
        }
        return nfcd;
    }

    public void onPause() {
        if (mNFCAdapter != null)
            mNFCAdapter.disableForegroundDispatch(mActivity);
    }



    public void onResume() {
        if (mNFCAdapter != null) {
            if (!mNFCAdapter.isEnabled())
                showWirelessSettingsDialog();
            // Null filters and null tech lists ask the adapter to deliver every tag to this
            // activity while it is resumed; dispatch is enabled even when the settings dialog is
            // shown.
            mNFCAdapter.enableForegroundDispatch(mActivity, mPendingIntent, null, null);;
        }
    }



    public void onNewIntent(Intent intent) {
        // Replacing the activity's intent makes later getIntent calls return this tag intent
        // rather than the one that launched the activity.
        mActivity.setIntent(intent);
        resolveIntent(intent);
    }
    /**
     * OK opens the system wireless settings so the user can turn NFC on; Cancel finishes the
     * activity.
     */
    private void showWirelessSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setMessage(R.string.nfc_disabled);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                mActivity.finish();
            }
        });
        builder.create().show();
        return;
    }

    /**
     * Emits two lowercase hex digits per byte after a "0x" prefix; the & 0x0F masks undo sign
     * extension, so byte 0xA5 gives "a5". A null or empty array returns null.
     */
    private String bytesToHexString(byte[] src) {
        String rest = "0x";
        if(src == null || src.length <= 0) {
            return null;
        }

        char[] buffer = new char[2];
        for(int i = 0; i < src.length; i++) {
            buffer[0] = Character.forDigit((src[i] >>> 4) & 0x0F, 16);
            buffer[1] = Character.forDigit(src[i] & 0x0F, 16);
            System.out.println(buffer);
            rest = rest + String.valueOf(buffer);
        }
        return rest;
    }
    /**
     * Strips the package prefix and joins the names with hyphens, e.g. NfcA, MifareUltralight and
     * NdefFormatable become "NfcA-MifareUltralight-NdefFormatable".
     */
    public String getTechList(String[] list) {

        String rest = "";
        if (list == null) return rest;
        int i=0;
        String tlist = "";
        for (String s : list) {
            String tech = s.replace("android.nfc.tech.", "");
            if (i==0) {}
            else
                tlist += "-";
            tlist += tech;
            i++;
        }
        rest +=  tlist;
        return rest;
    }

    /**
     * Lays out a 64-byte image, a fixed 9-byte header followed by the ASCII text, and writes it as
     * 16 four-byte pages starting at page 4, casting the tag technology to MifareUltralight.
     */
    public String writeTagFunction(NFCDetails nfcTagInfo, String textToWrite) {
        NdefRecord rec = createTextRecord(textToWrite, Locale.ENGLISH, true);
        rec.toString();
            byte oBuff[] = new byte [64];
            java.util.Arrays.fill(oBuff,(byte)0);
            byte[] message = textToWrite.getBytes(StandardCharsets.US_ASCII);
            byte[] ddaa = new byte[] { 0x03, 0x19, (byte) 0xD1, 0x01, 0x15, 0x54, 0x02, 0x65, 0x64};
            System.arraycopy(ddaa,0,oBuff,0, ddaa.length);
            // The header and text must fit in 64 bytes, so text longer than 55 bytes makes this
            // copy throw before the try block.
            System.arraycopy(message,0,oBuff, ddaa.length, message.length);
            // For a 16-character UID string, byte 1 becomes 23 and byte 4 becomes 19;
            // readTagFunction subtracts 3 from byte 4 to recover 16.
            oBuff[1] = (byte) (message.length + 7); // message size = message.length + 7
            oBuff[4] = (byte) (message.length + 3); // message size = message.length + 3
            // Text of two characters or fewer is not written at all.
            if( textToWrite != null && textToWrite.length() > 2) {
                Boolean writeResult = false;
                try {
                    Boolean intech = nfcTagInfo.nfcdTagTech.isConnected();
                    int i = 0;
                    int pno = 4;
                    // Pages 4 through 19 are written in sequence; an exception stops the loop part
                    // way and is only logged.
                    while( i < 64) {
                        byte writeBuff[] = new byte [4];
                        System.arraycopy(oBuff,i,writeBuff,0,4);
                        ((MifareUltralight) nfcTagInfo.nfcdTagTech).writePage(pno, writeBuff);
                        i += 4;
                        pno += 1;
                    }
                } catch (IOException e) {
                    Log.e(TAG,"IOException while writing to tag", e);
                } catch (Exception e) {
                    Log.e(TAG,"Exception while writing to tag", e);
                }
            }
        return null;
    }

    /**
     * Reads 80 bytes starting at page 4 of a MIFARE Ultralight tag and
     * returns the text stored after the 9-byte record header.
     */
    public String readTagFunction(NFCDetails nfcTagInfo) {
        Boolean writeResult = false;
        byte[] buffer = new byte[80];
        java.util.Arrays.fill(buffer,(byte)0);
        int messagelen = tagGetMessageLength(nfcTagInfo.nfcdTechList, nfcTagInfo.nfcdTagTech);
        String rest = null;

        try {
            Boolean intech = nfcTagInfo.nfcdTagTech.isConnected();
            int i = 0;
            int pno = 4;
            // Each readPages call returns 16 bytes, four pages, so five calls at pages 4, 8, 12,
            // 16 and 20 fill the 80-byte buffer.
            while( i < 80) {
                byte[] readBuff = ((MifareUltralight)nfcTagInfo.nfcdTagTech).readPages(pno);
                System.arraycopy(readBuff,0,buffer,i,readBuff.length);
                i+= 16;
                pno += 4;
            }
            // byte 4 holds the payload length, which includes 3 header bytes
            int ml = buffer[4]-3;
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // Offset 9 skips the header that writeTagFunction lays down; a length byte above 127
            // is read as negative, so write throws, the error is logged and null is returned.
            buf.write(buffer,9,ml);
            rest = buf.toString("US_ASCII");
            buf.toString("UTF_8");
            nfcTagInfo.nfcdTagReadOk = true;
        } catch (IOException e) {
            Log.e(TAG,"IOException while reading tag", e);
        } catch (Exception e) {
            Log.e(TAG,"Exception while reading tag", e);
        }

        return rest;
    }

    /**
     * Tries each technology block in order and returns the isConnected value from the most recent
     * block whose connect call returned normally.
     */
    public boolean scanTag(final NFCDetails nfcd) {
        boolean connected = false;
        nfcd.nfcdNdefValid  = false;


        // nfcdTagTech comes from getTag, so this block runs only when the tech list names
        // MifareUltralight.
        if (nfcd.nfcdTagTech instanceof MifareUltralight) {
            MifareUltralight muLight = MifareUltralight.get(nfcd.nfcdTag);
            nfcd.nfcdTagType = String.valueOf(muLight.getType());
            try {
                muLight.connect();
                connected = muLight.isConnected();
                nfcd.nfcdTagNdefMessage = null;
                nfcd.nfcdTagCanBeReadOnly = false;
                nfcd.nfcdTagWritable = true;
                // This is the maximum transceive length of a single command, not the tag's memory
                // size.
                nfcd.nfcdTagMaxSize = muLight.getMaxTransceiveLength();
                nfcd.nfcdNdefValid  = true;
                Log.i(TAG, "MiFareUltraLight tag connected");
                String message = readTagFunction(nfcd);
                // In write mode the tag's own UID string, e.g. "0x" plus 14 hex digits for a
                // 7-byte UID, is written back over the text block.
                if ( mWritemode) {
                    String tagUID = nfcd.nfcdTagUID;
                    writeTagFunction(nfcd, tagUID);
                }

            } catch (IOException ioe) {
                nfcd.nfcdException = ioe;
            } catch (Exception e) {
                nfcd.nfcdException = e;
            } finally {
                try {
                    if ( nfcd.nfcdNdefValid)
                        muLight.close();
                } catch (IOException e) {
                    nfcd.nfcdException = e;
                }
            }
            nfcd.nfcdTagNdef = muLight;
        }
        // Each later block runs if the tech matches or if no earlier block connected, so
        // nfcdNdefValid works as a "some connection succeeded" flag. nfcdTagNdef ends up holding
        // the last technology tried. A tag without NDEF (Ndef.get gives null) skips to NfcA.
        if ((nfcd.nfcdTagTech instanceof Ndef || nfcd.nfcdNdefValid == false) && Ndef.get(nfcd.nfcdTag) != null) {
            Ndef ndobj = Ndef.get(nfcd.nfcdTag);
            nfcd.nfcdTagType = ndobj.getType();
            try {
                ndobj.connect();
                connected = ndobj.isConnected();
                // Only this block fills the NDEF message that getNdefRecords later formats.
                nfcd.nfcdTagNdefMessage = ndobj.getNdefMessage();
                nfcd.nfcdTagCanBeReadOnly = ndobj.canMakeReadOnly();
                nfcd.nfcdTagWritable = ndobj.isWritable();
                nfcd.nfcdTagMaxSize = ndobj.getMaxSize();
                nfcd.nfcdNdefValid  = true;
                Log.i(TAG, "Ndef tag connected");
            } catch (IOException ioe) {
                nfcd.nfcdException = ioe;
            } catch (Exception e) {
                nfcd.nfcdException = e;
            } finally {
                try {
                    if ( ndobj.isConnected())
                        ndobj.close();
                } catch (IOException e) {
                    nfcd.nfcdException = e;
                }
            }
            nfcd.nfcdTagNdef = ndobj;
        }

        // Fallback for NfcA tags, or for any tag whose earlier blocks all failed or were skipped;
        // it leaves the tag marked as not writable.
        if (nfcd.nfcdTagTech instanceof NfcA || nfcd.nfcdNdefValid == false) {
            NfcA muLight = NfcA.get(nfcd.nfcdTag);
            try {
                muLight.connect();
                connected = muLight.isConnected();
                nfcd.nfcdTagNdefMessage = null;
                nfcd.nfcdTagCanBeReadOnly = false;
                nfcd.nfcdTagWritable = false;
                nfcd.nfcdTagMaxSize = muLight.getMaxTransceiveLength();
                nfcd.nfcdNdefValid  = true;
                Log.i(TAG, "NfcA tag connected");

            } catch (IOException ioe) {
                nfcd.nfcdException = ioe;
            } catch (Exception e) {
                nfcd.nfcdException = e;
            } finally {
                try {
                    if ( nfcd.nfcdNdefValid)
                        muLight.close();
                } catch (IOException e) {
                    nfcd.nfcdException = e;
                }
            }
            nfcd.nfcdTagNdef = muLight;
        }

        // Last fallback, reached for NfcV tags or when nothing has connected yet.
        if (nfcd.nfcdTagTech instanceof NfcV || nfcd.nfcdNdefValid == false) {
            NfcV muLight = NfcV.get(nfcd.nfcdTag);
            try {
                muLight.connect();
                connected = muLight.isConnected();
                nfcd.nfcdTagNdefMessage = null;
                nfcd.nfcdTagCanBeReadOnly = false;
                nfcd.nfcdTagWritable = false;
                nfcd.nfcdTagMaxSize = muLight.getMaxTransceiveLength();
                nfcd.nfcdNdefValid  = true;
                Log.i(TAG, "NfcV tag connected");
            } catch (IOException ioe) {
                nfcd.nfcdException = ioe;
            } catch (Exception e) {
                nfcd.nfcdException = e;
            } finally {
                try {
                    if ( nfcd.nfcdNdefValid)
                        muLight.close();
                } catch (IOException e) {
                    nfcd.nfcdException = e;
                }
            }
            nfcd.nfcdTagNdef = muLight;
        }
        // Runs even when no block connected, leaving an empty record dump.
        nfcd.getNdefRecords();
        return connected;
    }
    /**
     * Returns the technology's maximum transceive length, not a stored message length; Ndef and
     * NotFound types give 0.
     */
    public int tagGetMessageLength(String techList, TagTechnology TNDef) {
        NFCType type =  getNFCType(techList);
        if ( type == NFCType.NFCType_MifareUltralight)
            return ((MifareUltralight)TNDef).getMaxTransceiveLength();
        if ( type == NFCType.NFCType_NfcV)
            return ((NfcV)TNDef).getMaxTransceiveLength();
        if ( type == NFCType.NFCType_NfcA)
            return ((NfcA)TNDef).getMaxTransceiveLength();

        return 0;
    }

    /**
     * NotFound falls back to NfcA.get, which yields null for a tag without NfcA; scanTag then
     * relies on the nfcdNdefValid fallbacks.
     */
    public TagTechnology getTag(String techList, Tag thisTag) {
        TagTechnology ttn = null;
        NFCType type =  getNFCType(techList);
        switch (type) {
            case NFCType_MifareUltralight:
                ttn = MifareUltralight.get(thisTag);
                break;
            case NFCType_Ndef:
                ttn = Ndef.get(thisTag);
                break;
            case NFCType_NfcV:
                ttn = NfcV.get(thisTag);
                break;
            case NFCType_NfcA:
            case NFCType_NotFound:
            default:
                ttn = NfcA.get(thisTag);
                break;
        }
        return ttn;
    }

    /**
     * Substring checks in fixed priority, so "NfcA-NdefFormatable" maps to Ndef because "Ndef"
     * matches inside "NdefFormatable". For such a tag Ndef.get gives null, so scanTag skips to its
     * NfcA block.
     */
    public NFCType getNFCType(String techList) {
        NFCType rv = NFCType.NFCType_NotFound;

        if ( techList.indexOf("MifareUltralight") >= 0)
        {
            rv = NFCType.NFCType_MifareUltralight;
        }
        else if  ( techList.indexOf("Ndef") >= 0)
        {
            rv = NFCType.NFCType_Ndef;
        }
        else if  ( techList.indexOf("NfcV") >= 0)
        {
            rv = NFCType.NFCType_NfcV;
        }
        else if  ( techList.indexOf("NfcA") >= 0)
        {
            rv = NFCType.NFCType_NfcA;
        }

        return rv;
    }
    /**
     * A TagTechnology stub that never connects: connect and close do nothing, isConnected is
     * always false and getTag returns null.
     */
    class TTech implements TagTechnology {
        Tag mTag = null;

        public TTech(Tag tag) {
            mTag = tag;
        }

        @Override
        public void close() throws IOException {
        }

        @Override
        public void connect() throws IOException {
        }

        @Override
        public Tag getTag() {
            return null;
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public void reconnect() throws IOException {
            close();
            connect();
        }
    }
    /**
     * Builds an NDEF Text record payload: a status byte, the language code in ASCII, then the
     * text.
     */
    public NdefRecord createTextRecord(String payload, Locale locale, boolean encodeInUtf8) {
        final byte[] langBytes = locale.getLanguage().getBytes(StandardCharsets.US_ASCII);
        final byte[] textBytes = payload.getBytes(encodeInUtf8 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16);
        final int utfBit = encodeInUtf8 ? 0 : (1 << 7);
        // Bit 7 flags UTF-16 and the low bits hold the language code length, so Locale.ENGLISH
        // with UTF-8 gives status 2 and the text "hi" gives data 2, 'e', 'n', 'h', 'i'.
        final char status = (char) (utfBit + langBytes.length);
        final byte[] data = new byte[1 + langBytes.length + textBytes.length];

        data[0] = (byte) status;
        System.arraycopy(langBytes, 0, data, 1, langBytes.length);
        System.arraycopy(textBytes, 0, data, 1 + langBytes.length, textBytes.length);

        return new NdefRecord(
                NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_TEXT,
                new byte[0],
                data
        );
    }

}
