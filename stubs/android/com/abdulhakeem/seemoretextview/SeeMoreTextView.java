// Stand-in for SeeMoreTextView (com.abdulhakeem.seemoretextview): it is published only on JitPack,
// which is not reachable here.
package com.abdulhakeem.seemoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first characters followed by a "see more" link; the link shows the whole
 * text with a "see less" link, which folds it again.
 */
public class SeeMoreTextView extends AppCompatTextView {
    private String content = "";
    private int textMaxLength = 250;
    private String seeMoreText = "See more";
    private String seeLessText = "See less";
    private int seeMoreTextColor = Color.BLUE;
    private boolean expanded;

    public SeeMoreTextView(Context context) { super(context); }

    public SeeMoreTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setTextMaxLength(int maxLength) { this.textMaxLength = maxLength; show(); }

    public void setSeeMoreTextColor(int color) { this.seeMoreTextColor = color; show(); }

    /** The labels of the link that unfolds and the one that folds the text. */
    public void setSeeMoreText(String seeMore, String seeLess) {
        this.seeMoreText = seeMore;
        this.seeLessText = seeLess;
        show();
    }

    /** Shows [text], folded when it is longer than the maximum length. */
    public void setContent(String text) {
        this.content = text == null ? "" : text;
        this.expanded = false;
        show();
    }

    public void expandText(boolean expand) { this.expanded = expand; show(); }

    public boolean isExpanded() { return expanded; }

    public void toggle() { expandText(!expanded); }

    private void show() {
        if (content.length() <= textMaxLength) {
            setText(content);
            return;
        }
        SpannableStringBuilder b = new SpannableStringBuilder(expanded ? content : content.substring(0, textMaxLength) + "...");
        b.append(' ');
        int start = b.length();
        b.append(expanded ? seeLessText : seeMoreText);
        b.setSpan(new ClickableSpan() {
            @Override public void onClick(View widget) { toggle(); }
            @Override public void updateDrawState(TextPaint ds) { ds.setColor(seeMoreTextColor); ds.setUnderlineText(false); }
        }, start, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(b);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
