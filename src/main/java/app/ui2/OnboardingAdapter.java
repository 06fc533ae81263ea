/*
 * Shows onboarding pages in a RecyclerView, each inflated from one page layout and filled on bind.
 * Glide loads the background and icon images by URL, and the headline and description text come
 * from the page's title and description. The holder keeps no view references, so every bind looks
 * its views up by id.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dravirel.module.pojos.response.OnBoarding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class OnboardingAdapter extends RecyclerView.Adapter {
	/**
	 * Starts empty, so getItemCount returns 0 until a list of pages is assigned.
	 */
	public List
			<OnBoarding> pages = new ArrayList<>();

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RecyclerView.ViewHolder holder2 = (OnboardingViewHolder) holder;
		Intrinsics.checkNotNullParameter(holder2, "holder");
		OnBoarding onBoarding = this.pages.get(position);
		android.view.View view = holder2.itemView;
		// Glide is bound to the application context, so these loads are tied to the application's
		// lifecycle rather than to an activity's.
		RequestManager rm = Glide.with(view.getContext().getApplicationContext());
		rm.load(onBoarding.getBackgroundImageUrl()).into((ImageView) view.findViewById(R.id.container));
		rm.load(onBoarding.getIconImageUrl()).into((ImageView) view.findViewById(R.id.ivScreenIcon));
		((TextView) view.findViewById(R.id.tvScreenHeadline)).setText((this.pages.get(position)).getTitle());
		((TextView) view.findViewById(R.id.tvScreenDescription)).setText((this.pages.get(position)).getDescription());
	}

	public int getItemCount() {
		return this.pages.size();
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		android.view.View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.onboarding_page, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ding_page, parent, false)");
		return new OnboardingViewHolder(view);
	}

	public final class OnboardingViewHolder extends RecyclerView.ViewHolder {

		public OnboardingViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter((Object) OnboardingAdapter.this, "this$0");
		}
	}
}
