/*
 * Shows wall posts in a RecyclerView, newest first, with a date header, a like button, the text,
 * an optional image and a "liked by" line for each row. setItems sorts the incoming list and diffs
 * it against the held list with WallpostDiffCallback. It then replaces the contents and dispatches
 * the changes. updateItem instead copies fresh data into an entry that is already held. Likes
 * (button tap or double tap on the card) and image taps go to the WallpostListener. A tap on the
 * liked-by line opens WallAttendeeLikeListActivity. Binding uses the context captured in
 * onCreateViewHolder.
 */
package com.alletia.bievents.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alletia.bievents.activities.wall.WallAttendeeLikeListActivity;
import com.alletia.bievents.adapters.diffutil.WallpostDiffCallback;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowWallPostBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallPostAdapter extends RecyclerView.Adapter<WallPostAdapter.ViewHolder> {

	/**
	 * Date pattern for the row headers: short weekday, day number, full month name, year.
	 */
	private static final String DATE_FORMAT = "EE, d MMMM yyyy";

	private final WallpostListener mListener;
	private final List<Wallpost> mItems;
	/**
	 * Taken from the parent in onCreateViewHolder; used while binding for strings, dp conversion
	 * and starting the attendee list.
	 */
	private       Context         mContext;
	/**
	 * Runs on the main looper, so the delayed reset of the card's tap flag happens on the UI
	 * thread where clicks read it.
	 */
	private final Handler         mHandler;

	public WallPostAdapter(List<Wallpost> wallposts, WallpostListener onClickListener) {
		// The adapter keeps its own list, so later changes to the caller's list don't change the
		// rows.
		mItems = new ArrayList<>();
		this.mListener = onClickListener;
		mHandler = new Handler(Looper.getMainLooper());
		// The first diff runs against the empty list, so every post is reported as inserted.
		setItems(wallposts);
	}

	public void setItems(List<Wallpost> wallposts) {
		// Sorts the caller's list in place, newest first: Long.compare(second, first) puts a post
		// at 200 before one at 100. onBindViewHolder's header check depends on this order.
		Collections.sort(wallposts, (wallpost, wallpost1) -> Long.compare(wallpost1.getDate().getLongData(), wallpost.getDate().getLongData()));
		// The diff must run before mItems is cleared, because the callback reads the old list.
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new WallpostDiffCallback(mItems, wallposts));
		mItems.clear();
		mItems.addAll(wallposts);
		diffResult.dispatchUpdatesTo(this);
	}

	/**
	 * idWallpost is used as a list index, not a post id. copyData updates the held object, so
	 * holders that point to it stay valid.
	 */
	public void updateItem(int idWallpost, Wallpost wallpost) {
		mItems.get(idWallpost).copyData(wallpost);
		notifyItemChanged(idWallpost);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mContext = parent.getContext();
		RowWallPostBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_wall_post, parent, false);
		return new ViewHolder(b);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		holder.mItem = mItems.get(position);
		holder.b.date.setText(getDate(position));
		// The header shows only when this row's day differs from the previous row's. Row 0
		// compares with the "" that getDate(-1) returns, so its header shows.
		holder.b.date.setVisibility(holder.b.date.getText().toString().equalsIgnoreCase(getDate(position - 1)) ? View.GONE : View.VISIBLE);
		holder.b.name.setText(holder.mItem.getName());
		holder.b.time.setText(holder.mItem.getDate().getStringData("HH:mm"));
		holder.b.button.setText(String.format("%s", holder.mItem.getNumLikes()));
		// The position is read when the tap happens, so it is the current one even after the list
		// has changed since binding.
		holder.b.button.setOnClickListener(v -> mListener.onLike(holder.mItem.getId(), holder.getAdapterPosition()));
		holder.b.button.setBackgroundResource(holder.mItem.isILiked() ? R.drawable.gradient_round_button : R.drawable.gradient_round_grey_button);
		holder.b.text.setText(holder.mItem.getDesc());

		// Holders are recycled, so the double-tap flag is reset on every bind.
		holder.b.card.setTag(false);
		// The first tap sets the flag and clears it after 250 ms. A second tap inside that window
		// clears the flag and counts as a like.
		holder.b.card.setOnClickListener(v -> {
			if ((Boolean) v.getTag()) {
				v.setTag(false);
				mListener.onLike(holder.mItem.getId(), holder.getAdapterPosition());
			} else {
				v.setTag(true);
				mHandler.postDelayed(() -> v.setTag(false), 250);
			}
		});

		SFragmentActivity.anima(holder.b.button);
		holder.b.button.setSelected(holder.mItem.isILiked());
		
		// Cloning the card's current constraints means only the changes below differ when applyTo
		// runs.
		ConstraintSet cs = new ConstraintSet();
		cs.clone(holder.b.card);
		// With an image, the button's bottom is tied to the liked line. Without one, the image is
		// hidden, its listener is dropped for recycled holders, and the button sits 8 dp below the
		// text.
		if (!TextUtils.isEmpty(holder.mItem.getUrlImg())) {
			cs.setVisibility(holder.b.postImage.getId(), View.VISIBLE);
			Glide.with(holder.b.postImage)
				 .load(DatamanagerMedEvents.addGlideHeaders(holder.mItem.getUrlImg()))
				 .into(holder.b.postImage);
			holder.b.postImage.setOnClickListener(v -> mListener.openImage(holder.b.postImage, holder.mItem.getUrlImg()));
			cs.clear(holder.b.button.getId(), ConstraintSet.TOP);
			cs.connect(holder.b.button.getId(), ConstraintSet.BOTTOM, holder.b.liked.getId(), ConstraintSet.TOP, 0);
		} else {
			holder.b.postImage.setOnClickListener(null);
			cs.setVisibility(holder.b.postImage.getId(), View.GONE);
			cs.clear(holder.b.button.getId(), ConstraintSet.BOTTOM);
			cs.connect(holder.b.button.getId(), ConstraintSet.TOP, holder.b.text.getId(), ConstraintSet.BOTTOM, SFragmentActivity.dpToPx(mContext, 8));
		}
		cs.applyTo(holder.b.card);

		// Non-null attendee names are joined as "A, B, " and the last two characters are cut. This
		// gives "A, B" after the label.
		if (holder.mItem.getArrayLiked() != null && holder.mItem.getArrayLiked().size() > 0) {
			StringBuilder strFrom = new StringBuilder();
			holder.b.liked.setVisibility(View.VISIBLE);
			for (Attendee a : holder.mItem.getArrayLiked()) {
				if (a != null) {
					strFrom.append(a.getName()).append(", ");
				}
			}

			if (strFrom.length() > 2) {
				String texto = mContext.getString(R.string.wall_post_liked_by);
				SpannableStringBuilder str = new SpannableStringBuilder(texto + " " + strFrom.substring(0, strFrom.length() - 2));
				// The bold span starts at the end of the label, so only the space and the names
				// are bold.
				str.setSpan(new StyleSpan(Typeface.BOLD), texto.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.b.liked.setText(str);
			}
		} else {
			holder.b.liked.setVisibility(View.GONE);
		}

		holder.b.liked.setOnClickListener(v -> {
			Intent intent = new Intent();
			intent.setClass(mContext, WallAttendeeLikeListActivity.class);
			intent.putExtra("wallpostId", holder.mItem.getId());
			intent.putExtra("eventId", holder.mItem.getIdEvent());
			mContext.startActivity(intent);
		});
	}

	/**
	 * Returns "" for positions outside the list. Otherwise it drops periods from the formatted
	 * date and upper-cases its first letter.
	 */
	private String getDate(int position) {
		if (position >= 0 && position < mItems.size()) {
			String strDate = mItems.get(position).getDate().getStringData(DATE_FORMAT).replace(".", "");
			return strDate.substring(0, 1).toUpperCase() + strDate.substring(1);
		}

		return "";
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}


	/**
	 * mItem is replaced on every bind, and the click lambdas read it when the tap happens.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		final RowWallPostBinding b;
		Wallpost                 mItem;

		ViewHolder(RowWallPostBinding b) {
			super(b.getRoot());
			this.b = b;
		}
	}

	/**
	 * Returns the adapter's live list, not a copy.
	 */
	public List<Wallpost> getItems() {
		return mItems;
	}

	/**
	 * onLike gets the post id and the current adapter position. openImage gets the tapped view and
	 * the image URL.
	 */
	public interface WallpostListener {
		void onLike(int idWallPost, int adapterPosition);

		void openImage(ImageView imageView, String itemImgUrl);
	}
}
