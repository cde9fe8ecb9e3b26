/*
 * Renders rent house entries from BaseListAdapter's data as rows with a cover image, texts, price
 * and status, plus an optional check box for picking houses. getView binds each row in three
 * steps: choice, cover, then texts. The text step runs last, so its visibility choices for the
 * price, unit and status label win. In choice mode a click on the check box only reports the row
 * and its current flag to the listener; the flag itself changes through updateChooseStatus.
 * getLastId exposes the uid of the last loaded entry.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.IHouseList;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HouseListAdapter<T extends IHouseList> extends BaseListAdapter<RentHouseListEntity> {

    /**
     * Optional. When it is null, check box clicks are ignored.
     */
    private onClickCustomerHouseListener listener;
    /**
     * Set only by the two-argument constructor. It decides whether bindChoice shows the check box
     * column.
     */
    private boolean choiceMode = false;
    /**
     * ListView的position
     */
    private int listPosition;

    public HouseListAdapter(Context ctx) {
        super(ctx);
    }

    public void setOnClickCustomerHouseListener(onClickCustomerHouseListener listener) {
        this.listener = listener;
    }

    public HouseListAdapter(Context ctx, boolean choiceMode) {
        this(ctx);
        this.choiceMode = choiceMode;
    }

    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)// 设置图片是否缓存在缓存
            .cacheOnDisc(true)// 设置图片是否缓存到sd卡
                    // 图片加载中...显示的图片
            .showImageOnLoading(R.drawable.default_img_null)
                    // 如果图片URI为空,则显示该默认图片
            .showImageForEmptyUri(R.drawable.default_img_null)
                    // 如果图片加载失败，则显示该图片
            .showImageOnFail(R.drawable.default_img_null).build();

    @Override
    public RentHouseListEntity getItem(int index) {
        return (RentHouseListEntity) super.getItem(index);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_house, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RentHouseListEntity entity = getItem(position);
        // The order matters, because bindChoice sets the visibility of rentPrice, priceUnit and
        // invalidLabel, and bindTexts then overrides it from the status. For example, a house with
        // status "已出租" outside choice mode first has its price shown by bindChoice. bindTexts then
        // hides it and shows the label reading "已出租".
        bindChoice(position, holder, entity);
        bindCover(holder, entity);
        bindTexts(holder, entity);

        return convertView;
    }

    //房源信息：标题、子标题、小区名、价格以及状态
    private void bindTexts(final ViewHolder holder, final RentHouseListEntity entity) {
        holder.title.setText(entity.getTitle());
        holder.community.setText(entity.getRegion());
        holder.houseDes.setText(entity.getSub_title());
        holder.rentPrice.setText(entity.getRent_price());
        // Only the exact status "出租中" counts as renting, and getStatus must not return null here.
        // The unit becomes INVISIBLE rather than GONE, so it keeps its space while the price is
        // removed.
        if (entity.getStatus().equals("出租中")) {
            holder.invalidLabel.setVisibility(View.GONE);
            holder.priceUnit.setVisibility(View.VISIBLE);
            holder.rentPrice.setVisibility(View.VISIBLE);
        } else {
            holder.invalidLabel.setVisibility(View.VISIBLE);
            holder.invalidLabel.setText(entity.getStatus());
            holder.rentPrice.setVisibility(View.GONE);
            holder.priceUnit.setVisibility(View.INVISIBLE);
        }

    }

    /* 房源封面*/
    private void bindCover(final ViewHolder holder, final RentHouseListEntity entity) {
        // An empty cover hides the image view entirely. Otherwise ImageLoader shows the
        // placeholder while loading and when the load fails.
        if (IsNullOrEmpty.isEmpty(entity.getCover_photo())) {
            holder.coverPhoto.setVisibility(View.GONE);
        } else {
            holder.coverPhoto.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(entity.getCover_photo(), holder.coverPhoto, imageOptions);
        }
    }

    /* 选择模式配置*/
    private void bindChoice(final int position, final ViewHolder holder, final RentHouseListEntity entity) {
        if (choiceMode) {
            holder.choiceLayout.setVisibility(View.VISIBLE);
            // The literal is the receiver of each comparison, so a null status is tolerated here,
            // unlike in bindTexts.
            if ("无效".equals(entity.getStatus()) || "已出租".equals(entity.getStatus())) {
                holder.choiceIcon.setImageResource(R.drawable.icon_check_box_cancel);
                holder.invalidLabel.setVisibility(View.VISIBLE);
                holder.choiceIcon.setClickable(true);
            } else {
                holder.invalidLabel.setVisibility(View.GONE);
            }
            holder.choiceIcon.setVisibility(View.VISIBLE);
            if (entity.isChoose()) {
                holder.choiceIcon.setImageResource(R.drawable.icon_check_box_ok);
            } else {
                holder.choiceIcon.setImageResource(R.drawable.icon_check_box_cancel);
            }
            // The handler reads isChoose from the captured entity at click time, so it reports the
            // flag as it stands then, not as it was when bound.
            holder.choiceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onClickCustomerHouseListener(listPosition, position, entity.isChoose());
                    }
                }
            });
        } else {
            holder.choiceLayout.setVisibility(View.GONE);
            holder.rentPrice.setVisibility(View.VISIBLE);
            holder.choiceIcon.setVisibility(View.GONE);
            holder.priceUnit.setVisibility(View.VISIBLE);

        }
    }

    public interface onClickCustomerHouseListener {
        void onClickCustomerHouseListener(int listPosition, int position, boolean isChoose);
    }

    static class ViewHolder {

        ImageView choiceIcon;
        TextView title;
        TextView houseDes;
        TextView community;
        TextView rentPrice;
        TextView priceUnit;
        ImageView coverPhoto;
        TextView status;
        TextView invalidLabel;
        FrameLayout choiceLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Flips the choose flag at idx and always redraws, even with no data. idx must be a valid
     * index, because get(idx) runs before the bounds check in setChoose.
     */
    public void updateChooseStatus(int idx) {
        if (getData() != null && !getData().isEmpty()) {
            boolean isChoose = getData().get(idx).isChoose();
            setChoose(idx, !isChoose);
        }
        notifyDataSetChanged();
    }

    /**
     * Ignores positions at or past the end of the data.
     */
    private void setChoose(int position, boolean isChoose) {
        if (getData().size() > position) {
            getData().get(position).setIsChoose(isChoose);
        }

    }


    /**
     * 获取最后一条数据的唯一标识
     *
     * @return id
     */
    public String getLastId() {
        // Returns "0" when there is no data. With uids "a" and "b" loaded, it returns "b".
        return (getData() == null || getData().size() == 0) ? "0" : getData().get(getData().size() - 1).getUid();
    }
}
