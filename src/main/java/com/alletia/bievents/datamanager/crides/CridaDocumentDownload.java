/*
 * Downloads a Document's file through FileDownloader. The URL and file name come from the
 * document, the target is Document's download folder, and progress is off.
 */
package com.alletia.bievents.datamanager.crides;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.sdatamanager.FileDownloader;

public class CridaDocumentDownload extends FileDownloader {
	public CridaDocumentDownload(Context context, Document document, FileDownloader.DownloadListener downloadListener) {
		super(context, document.getUrl(), document.getFileName(), downloadListener);
	}

	@Override
	protected String getDownloadFolderName() {
		return Document.getDownloadFolderName();
	}

	@Override
	protected boolean progressEnabled() {
		return false;
	}
}
