/*
 * Supplies list rows for Community items, and each row shows either a plain search name or a
 * community name, chosen by the mode held in curType. getView reuses a recycled row and the
 * ViewHolder tagged on it, or else inflates a new row and attaches a fresh holder. bindView then
 * shows one of the two sub-layouts, hides the other and fills its text. Rows read curType only
 * when they are bound, so a change made through setCurType appears only on rows bound after it.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.Community;

public class SearchHotAdapter extends BaseListAdapter<Community> {
    // 1: common search name row, 2: community row
    private int curType = 1;

    public SearchHotAdapter(Context context) {
        super(context);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (null == convertView) {

            // With a null parent, layout params declared on the root of the row layout are not
            // applied.
            convertView = inflater.inflate( R.layout.item_select_hot_search,null );
            viewHolder = new ViewHolder( convertView );
            // Storing the holder in the tag lets later recycled rows skip the view lookups.
            convertView.setTag( viewHolder );
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindView( position, viewHolder );
        return convertView;
    }

    private void bindView(int position, ViewHolder viewHolder) {
        Community community = getItem( position );
        // Each branch sets the visibility of both sub-layouts, because a recycled row may still
        // show the layout of the other mode.
        switch (curType){
            case 1:
                viewHolder.rlAutoSearchCommunityType.setVisibility( View.GONE );
                viewHolder.rlAutoSearchCommonType.setVisibility( View.VISIBLE );
                viewHolder.tvSearchSearchName.setText( community.getName() );
                break;
            case 2:
                viewHolder.rlAutoSearchCommunityType.setVisibility( View.VISIBLE );
                viewHolder.rlAutoSearchCommonType.setVisibility( View.GONE );
                viewHolder.tvSearchCommunityName.setText( community.getCommunity() );
                break;
            // Any other curType changes nothing, so a recycled row keeps whatever its previous
            // binding set.
            default:
                break;
        }
    }

    public void setCurType(int type) {
        this.curType = type;
    }
    public int getCurType(){
        return curType;
    }

    /**
     * Its fields are filled through the view injector when the constructor runs, so they are
     * non-null once a holder exists.
     */
    static class ViewHolder {

        @InjectView(R.id.tv_search_search_name)
        TextView tvSearchSearchName;
        @InjectView(R.id.tv_search_house_number)
        TextView tvSearchHouseNumber;
        @InjectView(R.id.rl_auto_search_common_type)
        RelativeLayout rlAutoSearchCommonType;
        @InjectView(R.id.tv_search_community_name)
        TextView tvSearchCommunityName;
        @InjectView(R.id.tv_search_district)
        TextView tvSearchDistrict;
        @InjectView(R.id.rl_auto_search_community_type)
        RelativeLayout rlAutoSearchCommunityType;

        ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }


}
