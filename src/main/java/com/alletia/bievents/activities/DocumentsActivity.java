/*
 * Shows the documents attached to one event, optionally only the important ones, and opens or
 * downloads a document when its row is tapped. onCreate fills the adapter from locally stored
 * documents first and then calls getDocuments, which runs a CridaEventDocsList request whose
 * callbacks refill the same adapter. The show* helpers switch between the list, the loading view,
 * the empty view and the error layout, and decide based on the adapter's current item count. The
 * adapter calls documentClicked, which either opens the local file or downloads it first.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.DocumentAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.CridaDocumentDownload;
import com.alletia.bievents.datamanager.crides.event.CridaEventDocsList;
import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityDocumentsBinding;
import com.alletia.sdatamanager.FileDownloader;

import java.io.File;
import java.util.List;

public class DocumentsActivity extends MEActivity implements DocumentAdapter.DocumentListener
{
	public static final String KEY_EVENT_ID = "eventId";
	public static final String KEY_ONLY_IMPORTANTS = "onlyImportants";

	/**
	 * Created at field initialisation with this activity as its listener, so it exists before
	 * onCreate and the local items can be set before any network call.
	 */
	private final DocumentAdapter mAdapter = new DocumentAdapter(this);

	private ActivityDocumentsBinding mBinding;

	private int mEventId;

	private boolean onlyImportants;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// -1 marks a missing event id, which the check below uses to close the screen.
			this.mEventId = bundle.getInt(KEY_EVENT_ID, -1);
			this.onlyImportants = bundle.getBoolean(KEY_ONLY_IMPORTANTS, false);
		}

		if (this.mEventId == -1) {
			dlog("No event id");
			finish();
			return;
		}

		this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_documents);

		this.mBinding.toolbar.menu.setImageResource(R.drawable.back_dark);
		this.mBinding.toolbar.menu.setOnClickListener(v -> finish());
		this.mBinding.toolbar.title.setText(R.string.documents_title);

		this.mBinding.swipe.setOnRefreshListener(this::getDocuments);
		this.mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
		this.mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
		this.mBinding.list.setAdapter(mAdapter);
		this.mBinding.retryError.setOnClickListener(v -> getDocuments());
		this.mBinding.retryNoDocs.setOnClickListener(v -> getDocuments());

		// Stored documents are shown at once, so showLoading below sees a non-empty list and uses
		// the pull-to-refresh spinner instead of the full-screen loader.
		this.mAdapter.setItems(DatamanagerMedEvents.getEventDocuments(mContext, mEventId, onlyImportants));

		getDocuments();
	}

	private void getDocuments() {
		showLoading();
		setCrida(
				"documents",
				new CridaEventDocsList(mContext, mEventId, onlyImportants, new DatamanagerMedEvents.EventDocumentListListener() {
					@Override
					public void onReceived(List<Document> documents) {
						mAdapter.setItems(documents);
						if (mAdapter.getItemCount() == 0)
							showNoEvent();
						else
							showData();
					}

					@Override
					public void onCache(List<Document> documents) {
						mAdapter.setItems(documents);
						if (mAdapter.getItemCount() > 0) {
							showData();
							showLoading();
						}
					}

					@Override
					public void onError(String message) {
						// Resets every view first, so that an empty list can switch to the full
						// error layout and a filled list keeps its rows with only a message shown.
						showData();
						if (mAdapter.getItemCount() == 0)
							showError(message);
						else
							showErrorMessage(message);
					}
				})
		);
	}

	private void showData() {
		mBinding.swipe.setVisibility(View.VISIBLE);
		mBinding.swipe.setRefreshing(false);
		mBinding.loading.setVisibility(View.GONE);
		mBinding.noDocuments.setVisibility(View.GONE);
		mBinding.errorLayout.setVisibility(View.GONE);
	}

	private void showLoading() {
		if (mAdapter.getItemCount() == 0) {
			mBinding.swipe.setVisibility(View.GONE);
			// On a retry from the error screen the layout stays on screen with a progress
			// indicator. INVISIBLE rather than GONE keeps the retry button's space so the layout
			// does not shift.
			if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
				mBinding.progressError.setVisibility(View.VISIBLE);
				mBinding.retryError.setVisibility(View.INVISIBLE);
			} else {
				mBinding.loading.setVisibility(View.VISIBLE);
				mBinding.errorLayout.setVisibility(View.GONE);
			}
			mBinding.noDocuments.setVisibility(View.GONE);
		} else {
			showData();
			mBinding.swipe.setRefreshing(true);
		}
	}

	private void showNoEvent() {
		mBinding.swipe.setVisibility(View.GONE);
		mBinding.loading.setVisibility(View.GONE);
		mBinding.noDocuments.setVisibility(View.VISIBLE);
		mBinding.errorLayout.setVisibility(View.GONE);
		if (onlyImportants) {
			mBinding.noDocumentsText.setText(R.string.documents_importants_no_docs);
		} else {
			mBinding.noDocumentsText.setText(R.string.documents_no_docs);
		}
	}

	private void showError(String message) {
		mBinding.swipe.setVisibility(View.GONE);
		mBinding.loading.setVisibility(View.GONE);
		mBinding.noDocuments.setVisibility(View.GONE);
		mBinding.errorLayout.setVisibility(View.VISIBLE);
		mBinding.retryError.setVisibility(View.VISIBLE);
		mBinding.progressError.setVisibility(View.GONE);
		mBinding.errorMessage.setText(message);
	}

	@Override
	public void documentClicked(final int index, final Document document) {
		// A file that is already on the device opens directly. Otherwise the row is flagged as
		// downloading and redrawn by index, and the flag is cleared the same way on error or
		// completion.
		if (document.exists(mContext)) {
			openDocument(document);
		} else {
			document.setDownloading(true);
			mAdapter.notifyItemChanged(index);
			new CridaDocumentDownload(mContext, document, new FileDownloader.DownloadListener() {
				@Override
				public void onError(String msg, Exception exception) {
					if (!TextUtils.isEmpty(msg))
						showErrorMessage(msg);
					else
						showErrorMessage(getString(R.string.generic_datamanager_error));
					elog(exception);
					document.setDownloading(false);
					mAdapter.notifyItemChanged(index);
				}

				@Override
				public void onConnected(long total) {
					dlog("Connected: " + total);
				}

				@Override
				public void onProgress(long byts, long total) {
					dlog("Progress: " + byts + "/" + total);
				}

				@Override
				public void onComplete(File file) {
					dlog("Complete: " + file + " >> " + file.length());
					document.setDownloading(false);
					mAdapter.notifyItemChanged(index);
					openDocument(document);
				}
			}).start(null);
		}
	}

	private void openDocument(Document document) {
		String mimeType = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(document.getUrl());
		if (extension != null) {
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		openFile(document.getFile(mContext), TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
	}

}
