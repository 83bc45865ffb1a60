/*
 * Declares the four view references of the row_document_sessiondetail layout and the static
 * factories that create them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the library then builds the
 * concrete subclass. The public fields are set once in the constructor.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowDocumentSessiondetailBinding extends ViewDataBinding {
  @NonNull
  public final METextView documentDetails;

  @NonNull
  public final METextView documentName;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ProgressBar progres;

  /**
   * The subclass supplies the views already cast, in the order documentDetails, documentName,
   * download, progres; _localFieldCount is how many observable fields it watches.
   */
  protected RowDocumentSessiondetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView documentDetails,
      METextView documentName,
      ImageView download,
      ProgressBar progres) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentDetails = documentDetails;
    this.documentName = documentName;
    this.download = download;
    this.progres = progres;
  }

  @NonNull
  public static RowDocumentSessiondetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDocumentSessiondetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<RowDocumentSessiondetailBinding>inflateInternal(inflater, R.layout.row_document_sessiondetail, root, attachToRoot, component);
  }

  @NonNull
  public static RowDocumentSessiondetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDocumentSessiondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row gets no container layout parameters.
    return ViewDataBinding.<RowDocumentSessiondetailBinding>inflateInternal(inflater, R.layout.row_document_sessiondetail, null, false, component);
  }

  /**
   * The view must be a root inflated from row_document_sessiondetail and still carry its layout
   * tag.
   */
  public static RowDocumentSessiondetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDocumentSessiondetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowDocumentSessiondetailBinding)bind(component, view, R.layout.row_document_sessiondetail);
  }
}
