/*
 * Decodes a Base64 document from the args and writes it into the app's private storage under the
 * document's file name. TEXT documents are then posted as a string to the activity's handlerShowAI
 * with what 1. Other types are opened in another app through an ACTION_VIEW intent. When no app
 * handles the type, a message with what 0 and the document goes to the same handler instead.
 * Because doFileProvider() returns true, the file goes under getFilesDir() and is shared through a
 * FileProvider content URI. A subclass returning false gets getDir("TelMe") and a plain file URI.
 * Exceptions inside the try are printed and swallowed, so the handler hears nothing on those
 * paths.
 */
package com.alrolin.peoplehours.telme.tasks.implementations;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.alrolin.peoplehours.telme.documents.DocumentFileType;
import com.alrolin.peoplehours.telme.tasks.Task;
import com.alrolin.peoplehours.telme.tasks.implementations.args.ParseDocumentArgs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class ParseDocumentTask extends Task<ParseDocumentArgs> {

    Context con = null;

    public ParseDocumentTask(ParseDocumentArgs args) {
        super(args);
    }

    @Override
    public void onExecute() {

            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException here,
            // before the try block, so it escapes onExecute.
            byte[] data = Base64.decode(getArgs().getFileData(), 0);

            con = getArgs().getDutyActivity();

            try {


                File f = null;
                String fileName = getArgs().getDocument().getFileName();
                Environment.getExternalStoragePublicDirectory("TelMe");
                if (!doFileProvider()) {
                    f = getArgs().getDutyActivity().getApplicationContext().getDir("TelMe", Context.MODE_PRIVATE);
                } else {
                    f = getArgs().getDutyActivity().getApplicationContext().getFilesDir();
                }
                Boolean exists = f.exists();
                File folder = f;
                f = new File(f, fileName);
                // Stops names that resolve outside the folder, such as "../x". The task then
                // returns without notifying any handler.
                if (!isInsideFolder(folder, f)) {
                    return;
                }

                exists = f.exists();
                // An existing file with the same name is kept as it is, not overwritten with the
                // new data; only its permissions are reset.
                if (!exists) {
                    // If the file cannot be created, the task returns silently without writing or
                    // showing anything.
                    if (!f.createNewFile()) {

                        return;
                    }
                    f.setReadable(true, false);
                    f.setExecutable(true, false);
                    FileOutputStream awsFileOut = new FileOutputStream(f);
                    try {
                        awsFileOut.write(data);
                    } finally {
                        awsFileOut.close();
                    }
                } else {
                    f.setReadable(true, false);
                    f.setExecutable(true, false);

                }


                if (getArgs().getDocument().getFileType() == DocumentFileType.TEXT) {

                    // Text documents are shown in the app instead of an external viewer
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // The text is decoded with the platform default charset, which may differ from
                    // the charset of the source document.
                    msg.obj = new String(data, Charset.defaultCharset());
                    getArgs().getDutyActivity().handlerShowAI.sendMessage(msg);
                }
                else {
                    Intent target = new Intent();
                    target.setAction(Intent.ACTION_VIEW);
                    target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri;
                    if (doFileProvider()) {
                        // This authority has to match a provider declared in the app manifest,
                        // otherwise getUriForFile throws IllegalArgumentException and the catch
                        // below only prints it.
                        String authority = "telme.provider";
                        uri = FileProvider.getUriForFile(con, authority, f);

                    } else {
                        uri = Uri.fromFile(f);

                    }
                    con.grantUriPermission(con.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);


                    target.setDataAndType(uri, getArgs().getDocument().getFileType().getMimeType());
                    target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent = target;
                    try {
                        getArgs().getDutyActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app can open this file type
                        Message msg1 = getArgs().getDutyActivity().handlerShowAI.obtainMessage(0, getArgs().getDocument());
                        getArgs().getDutyActivity().handlerShowAI.sendMessage(msg1);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    public boolean doFileProvider() {
        return true;
    }

    private static boolean isInsideFolder(File folder, File file) throws IOException {
        // The trailing separator stops a sibling folder from matching, for example a folder named
        // TelMe against TelMeX. Canonical paths resolve "..", so folder /d/TelMe with file name
        // "../x" becomes /d/x, which fails the check.
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }
}
