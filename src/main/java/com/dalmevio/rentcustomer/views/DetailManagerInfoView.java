/*
 * Adds a section with the agent's name and a list of titled description rows taken from
 * getBank_description. It is shown only when viewType is 11, the default, and the entity has at
 * least one description. The rows are built as a side effect of that check, straight into the
 * injected container.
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
import com.dalmevio.rentcustomer.entity.AgentCommentsEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.widget.DetailManagerInfoViewLinerLayout;

import java.util.ArrayList;

/**
 *
 *            经纪人个人信息
 *
 */
public class DetailManagerInfoView extends
		DetailViewInteface<RentDetailEntity> {
    LinearLayout container;
    TextView nameView;
	private int viewType = 11;

	public DetailManagerInfoView(Activity activity) {
		super(activity);
	}

	public DetailManagerInfoView(Activity activity, int viewType) {
		super(activity);
		this.viewType = viewType;
	}

	@Override
	protected void fillContentView(RentDetailEntity rentDetailEntity,
			LinearLayout layout) {

		View rootView = LayoutInflater.from(activity).inflate(
				R.layout.detail_manager_info_layout, null);
		ButterKnife.inject(this, rootView);

        // The viewType test comes first, so no rows are built for other types. inject must already
        // have run because hasBankDescriptions writes into container.
        if (viewType == 11
                && hasBankDescriptions(rentDetailEntity)) {
            // Two spaces pad each side of the name.
            nameView.setText("  " + rentDetailEntity.getInput_username()
                    + "  ");

            layout.addView(rootView);
        }
	}

	/**
	 * 有就显示，没有就不显示
	 * @param rentDetailEntity
	 * @return true 有经纪人的数据 false 没有
	 */
	private boolean hasBankDescriptions(RentDetailEntity rentDetailEntity) {
		boolean flag;
		final ArrayList<AgentCommentsEntity> descriptionsList = rentDetailEntity.getBank_description();
		// A null or empty list hides the whole section; a non-empty list shows it even if every
		// entry is later skipped for empty content.
		if (descriptionsList == null || descriptionsList.size() == 0) {
			flag = false;
		} else {
			int length = descriptionsList.size();
			// These are parallel arrays: titles[i] and contents[i] come from the same entry.
			String[] titles = new String[length];
			String[] contents = new String[length];
			for (int i = 0; i < length; i++) {
				titles[i] = descriptionsList.get(i).getType();
				contents[i] = descriptionsList.get(i).getContent();
			}
			addDescriptionRows(titles, contents);
			flag = true;
		}
		return flag;
	}

	/**
	 * 根据一个标题集合和一个内容集合创建多行的标题加内容的布局，此布局由一个标题加一个内容的布局多次添加而成
	 *
	 * @param titles
	 *            标题字符串数组
	 * @param contents
	 *            内容字符串数组
	 */

	private void addDescriptionRows(String[] titles, String[] contents) {

		int length = titles.length;
		// Rows keep list order, and each row shows its title and content in the font_black_2
		// color.
		for (int i = 0; i < length; i++) {
			// 避免内容不存在的情况下，标题也会显示
			if (TextUtils.isEmpty(contents[i])) {
				continue;
			} else {
                DetailManagerInfoViewLinerLayout titleAndContentLayout = new DetailManagerInfoViewLinerLayout(
                        activity);
                titleAndContentLayout.setTitleColor(activity.getResources()
                        .getColor(R.color.font_black_2));
                titleAndContentLayout.setContentColor(activity.getResources()
                        .getColor(R.color.font_black_2));
                titleAndContentLayout.setTitleAndContentText(titles[i],
                        contents[i]);
                container.addView(titleAndContentLayout);
			}
		}
	}
}
