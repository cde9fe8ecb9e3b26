/*
 * Shows SelectionEntity options as single-choice rows, using a row's pressed state to mark the
 * selected one. setSelect toggles: choosing the selected option again clears it, and choosing
 * another selects it and clears every other flag. The selected entity and its position are held in
 * two fields, which resetSelectStatus and resetData both set back to none. getView reads each
 * entity's own select flag, so the flags on the data are what the list shows.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;

import java.util.List;

public class ConfigPriceAdapter extends BaseListAdapter<SelectionEntity> {

    /**
     * 选中的SelectionEntity
     */
    private SelectionEntity selectedEntity;
    /**
     * 该变量记录当前选中Position
     */
    private int selectedPosition = -1;


    public ConfigPriceAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_config_price, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SelectionEntity entity = getItem(position);
        viewHolder.titleText.setText(entity.warpEntity()[0].getFilterTitle());
        // Pressed state serves as the highlight and is set on every bind, so a recycled row does
        // not keep an earlier row's look.
        viewHolder.titleText.setPressed(entity.isSelect());

        return convertView;
    }

    /**
     * 设置选中状态
     *
     * @param position
     */
    public void setSelect(int position) {

        // With no items nothing changes and no refresh is sent.
        if (getCount() > 0) {
            // Matching is by title, not identity: if item 2 is selected and setSelect(2) is called
            // again, the titles match, so item 2's flag is cleared and both fields reset.
            if (null != selectedEntity && selectedEntity.getTitle().equals(getItem(position).getTitle())) {
                getData().get(this.selectedPosition).setIsSelect(false);
                selectedEntity = null;
                this.selectedPosition = -1;
            } else {
                selectedEntity = getItem(position);
                this.selectedPosition = position;
                for (int i = 0; i < getCount(); i++) {
                    // Every other entity's flag is cleared here, so at most one row shows as
                    // pressed.
                    getData().get(i).setIsSelect(i == position ? true : false);
                }
            }
            //刷新
            notifyDataSetChanged();
        }
    }

    public void resetSelectStatus() {
        selectedEntity = null;
        selectedPosition = -1;

        for (int i = 0; i < getCount(); i++) {
            getData().get(i).setIsSelect(false);
        }

        //刷新
        notifyDataSetChanged();
    }

    public SelectionEntity getSelectEntity() {
        return selectedEntity;
    }


    static class ViewHolder {
        @InjectView(R.id.tv_content)
        TextView titleText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 重设数据
     *
     * @param selectionEntity
     */
    public void resetData(List<SelectionEntity> selectionEntity) {

        selectedEntity = null;
        selectedPosition = -1;
        getData().clear();
        addALL(selectionEntity);
        notifyDataSetChanged();
    }
}
