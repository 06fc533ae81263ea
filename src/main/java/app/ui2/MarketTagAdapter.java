/*
 * Shows market tags in a RecyclerView, each row an image loaded from the tag's URL plus the tag's
 * name. The alignment string picks the row layout when holders are created: "CENTER" gives a
 * centred layout and any other value the default one. Each holder attaches a ServiceClickListener
 * of kind 0. On a click, that listener opens the service group for the tapped tag, using this
 * adapter's context and tag list.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.ui.model.MarketTag;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class MarketTagAdapter extends RecyclerView.Adapter{
    /**
     * Read only in onCreateViewHolder, so a change affects holders inflated afterwards, not ones
     * already created. The starting value "BOTTOM" takes the default layout.
     */
    public String alignment;

    public List<MarketTag> tags;
    public Context context;

    public MarketTagAdapter(Context context, List<MarketTag> tags) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.alignment = "BOTTOM";

        // When a tag is clicked, context is cast to MyAppCompatActivity, so clicks need such an
        // activity here.
        this.context = context;
        this.tags = tags;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view;
        MarketTagAdapter.MarketTagViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(context);

        // areEqual also accepts a null alignment, which falls to the default layout like any
        // non-"CENTER" value.
        if (Intrinsics.areEqual(this.alignment, "CENTER")) {
            view = inflater.inflate(R.layout.item_tag_center, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ag_center, parent, false)");
            viewHolder = new MarketTagAdapter.MarketTagViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_tag, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.item_tag, parent, false)");
            viewHolder = new MarketTagAdapter.MarketTagViewHolder(view);
        }

        return (RecyclerView.ViewHolder)viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        MarketTagViewHolder holder = (MarketTagViewHolder)viewHolder;

        // position stays below getItemCount, which is the size of the same tags list.
        MarketTag tag = this.tags.get(position);
        String imageUrl = tag.getImageUrl();

        // With a null URL the image view is cleared, so a recycled holder does not keep the
        // image it showed before.
        if (imageUrl != null) {
            holder.image.setImageURI(imageUrl);
        } else {
            holder.image.setImageURI((String) null);
        }

        holder.label.setText(tag.getName());
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    public final class MarketTagViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView image;
        public final TextView label;

        public MarketTagViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(MarketTagAdapter.this, "this$0");

            View imageView = itemView.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.image)");
            this.image = (SimpleDraweeView)imageView;

            View labelView = itemView.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.label)");
            this.label = (TextView)labelView;

            // The listener gets the holder itself and resolves the tag from its binding position
            // at click time, so it follows the holder when it is rebound to another tag.
            view.setOnClickListener(new ServiceClickListener(MarketTagAdapter.this, this, 0));

        }

    }

}
