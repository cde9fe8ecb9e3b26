/*
 * Builds a detail section with a heading and an expandable text body from an ITextView, choosing
 * the heading by the titleType given at construction. Each fillContentView call inflates a fresh
 * layout and binds its fields. bindTexts then sets the heading and body, and the section is added
 * to the parent only when there is content.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ExpandableTextView;

public class DetailExpandableTextView extends DetailViewInteface<DetailExpandableTextView.ITextView>{
    private int titleType;
    TextView titleView;
    TextView subtitleView;
    View divider;
    ExpandableTextView contentView;
    TextView extraTextView;
    public DetailExpandableTextView(Activity activity,int titleType) {
        super(activity);
        this.titleType=titleType;
    }

    @Override
    protected void fillContentView(ITextView iTextView, LinearLayout layout) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.detail_expandable_textview_layout, null);
        ButterKnife.inject(this,rootView);
        // With empty or null content the inflated view is dropped and nothing is added; the item
        // itself must not be null.
        if(!TextUtils.isEmpty(iTextView.getIContent())){
            bindTexts(iTextView);
            layout.addView(rootView);
        }
    }
    private void bindTexts(ITextView iTextView){
        // Types 1 to 3 use fixed string resources, 4 hides the heading and its divider, and 5 and
        // 6 use the item's own title. Any other value leaves the heading as the layout defines it.
        switch (titleType){
            case 1:
                titleView.setText(activity.getString(R.string.title_selling_point));
                break;
            case 2:
                titleView.setText(activity.getString(R.string.title_project_introduce));
                break;
            case 3:
                titleView.setText(activity.getString(R.string.title_house_allocation));
                break;
            case 4:
                titleView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            case 5:
                titleView.setText(iTextView.getITitle());
                break;
            case 6:
                titleView.setText(iTextView.getITitle());
                break;
            default:
                break;
        }
        contentView.setText(iTextView.getIContent());
    }
    public static interface ITextView {

        String getIContent();
        String getITitle();

    }
}
