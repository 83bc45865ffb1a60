/*
 * Posts a multipart form through MultipartUtility and returns the reply body and HTTP status in an
 * SDataManagerResult. Any exception is logged, and the result comes back without whichever of
 * those two had not yet been set.
 */
package com.alletia.sdatamanager.tools;

import android.util.Log;

import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.SDataManagerResult;

import java.io.File;
import java.util.List;

public class MultipartSender {

    public static SDataManagerResult send(String urlBase, String encapsulatedParams, WSRequestParams params){
        String strError = "";
        SDataManagerResult result = new SDataManagerResult();
        try {
            MultipartUtility multipart = new MultipartUtility(urlBase, "UTF-8");
            // A true return means customMultiPartElements filled the form itself, so no file parts
            // and no json field are added here.
            boolean customProcessed = params.customMultiPartElements(multipart);
            if (!customProcessed) {
                for (WSRequestParams.MultipartFile file: params.getMultiPartFiles()) {
                    multipart.addFilePart(file.getParamName(), new File(file.getFilePath()));
                }
                multipart.addFormField("json", encapsulatedParams);
            }


            List<String> response = multipart.finish();
            StringBuilder builder = new StringBuilder();
            for (String line : response)
            {
                // Reply lines are rejoined with a newline only between them, so lines a and b
                // become a, newline, b.
                if (builder.length() > 0)
                {
                    builder.append("\n");
                }
                builder.append(line);
            }
            result.setHttpServerCode(multipart.getResponseCode());
            result.setJsonResult(builder.toString());

        } catch (Exception ex) {
            strError = "Error: " + ex.getLocalizedMessage();
            Log.e("MultipartSender", strError, ex);
        }

        return result;
    }
}
