/*
 * Sends a new wallpost as a multipart form rather than as encoded fields. The constructor stores
 * the event id, description and optional image path, and switches the HTTP method to multipart
 * POST with JSON sending turned off. customMultiPartElements then writes the language, version,
 * token, event id and description, plus the image file when a path is given; the response is read
 * as WallpostPostResult.
 */
package com.alletia.bievents.datamanager.webservices.request.wallpost;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicWallpostRequest;
import com.alletia.bievents.datamanager.webservices.results.wallpost.WallpostPostResult;
import com.alletia.sdatamanager.tools.MultipartUtility;
import com.alletia.sdatamanager.webservices.SDataManager;

import java.io.File;

/**
 * Representa um pedido ao webservice para enviar um wallpost
 */
public class WallpostPostRequest extends WSMedEventsBasicWallpostRequest {

    private final int idEvent;
    private final String description;
    private final String fileImg;

    public WallpostPostRequest(Context context, int idEvent, String description, String fileImg) {
        super(context);
        this.idEvent = idEvent;
        this.description = description;
        this.fileImg = fileImg;

        // Both settings are made in the constructor, so every instance is already set up for a
        // multipart body before it is used.
        httpMethod = SDataManager.HttpMethod.POST_MULTIPART;
        setSendAsJSON(false);
    }

    // Classes

    @Override
    public String getBasicWSResultClassName() {
        return WallpostPostResult.class.getName();
    }

    // Guardar campos

    @Override
    public boolean customMultiPartElements(MultipartUtility multiPartUtility) {
        multiPartUtility.addFormField("lang", getLang());
        multiPartUtility.addFormField("ver", getVer());
        multiPartUtility.addFormField("token", getToken());
        multiPartUtility.addFormField("idEvent", idEvent);
        multiPartUtility.addFormField("strDesc", description);
        try {
            // A null or empty path skips the file part, so the post carries text only.
            if (!TextUtils.isEmpty(fileImg)) {
                multiPartUtility.addFilePart("fileImg", new File(fileImg));
            }
        } catch (Exception e) {
            Log.e("UpdateUserInfo", "Error: " + e.getLocalizedMessage(), e);
        }

        return true;
    }

    // URL

    @Override
    public String getRequestUrl(Context context) {
        return "/wallpost/post";
    }
}
