/*
 * Shows one radio button per photo type in a row and reports check changes to a caller-supplied
 * listener. fillContentView first turns the flat default photo position into a selected type and a
 * position within that type through initDefaultPosition. It then creates the buttons and checks
 * the one whose type matches. Each button's id is its index in the list, so the checkedId passed
 * on to the listener is a list index.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoNewEntity;

import java.util.ArrayList;

/**
 * 只负责单个类型显示的图片
 */
public class DetailPhotoSingleTypeView extends DetailViewInteface<ArrayList<PhotoNewEntity>> {

    @InjectView(R.id.radiogroup)
    RadioGroup radioGroup;

    private onRadioButtonListener  checkListener;

    /**
     * Type whose photo range contains defaultPosition; null when the list was empty.
     */
    private String  selectedType;

    /**
     * Offset of defaultPosition inside the selected type's photos.
     */
    private int  positionInType;

    /**
     * Index into all photos of all types laid end to end.
     */
    private int  defaultPosition;

    public interface onRadioButtonListener {
        public void onCheckedChanged(RadioGroup group, int checkedId);

    }

    public DetailPhotoSingleTypeView(Activity activity, int defaultPosition, onRadioButtonListener listener) {
        super(activity);
        this.checkListener = listener;
        this.defaultPosition = defaultPosition;
    }

    @Override protected void fillContentView(ArrayList<PhotoNewEntity> list, LinearLayout parent) {
        View view = inflater.inflate(R.layout.detail_photo_single_type_view, null);
        ButterKnife.inject(this, view);
        // With a null or empty list no buttons are made, but the listener is still set and the
        // view is still attached.
        if(list != null && !list.isEmpty()) {
            initDefaultPosition(list, defaultPosition);
            int size = list.size();
            for(int i = 0; i < size; i++) {
                // Relies on initDefaultPosition having just set selectedType for this list.
                if(list.get(i).getType().equals(selectedType)) {
                    radioGroup.addView(createRadioButton(list.get(i), i, size, true));
                } else {
                    radioGroup.addView(createRadioButton(list.get(i), i, size, false));
                }
            }
        }
        // The listener is set after the buttons are added, so the checks made while building do
        // not reach checkListener.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkListener.onCheckedChanged(group, checkedId);

            }
        });
        parent.addView(view);
    }

    /**
     * Lays the types' photo lists end to end and finds the one whose index range holds
     * defaultPosition. With URL list sizes 3, 2 and 4 and defaultPosition 4, the ranges are 0 to
     * 2, 3 to 4 and 5 to 8, so the second type is selected with positionInType 1. Entries with a
     * null or empty list take no range.
     */
    public void initDefaultPosition(ArrayList<PhotoNewEntity> list, int defaultPosition) {
        if(list == null || list.isEmpty()) {
            positionInType = 0;
            selectedType = null;
            return;
        }
        int startedPostion = 0;
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i).getPhoto_url() != null && !list.get(i).getPhoto_url().isEmpty()) {
                // A defaultPosition that is negative or past the last range changes neither field.
                if(startedPostion <= defaultPosition && defaultPosition < startedPostion + list.get(i).getPhoto_url().size()) {
                    selectedType = list.get(i).getType();
                    positionInType = defaultPosition - startedPostion;
                }
                startedPostion += list.get(i).getPhoto_url().size();
            }
        }
    }

    /**
     * 获得整体url中的默认postion
     */
    public int getDefaultUrlPosition(ArrayList<PhotoNewEntity> list, int truePostion) {
        // For truePostion above 0, sums the URL counts of the entries before it: with sizes 3, 2
        // and 4, truePostion 2 gives 5. For 0 it returns the first entry's own count, here 3, and
        // for a negative value 0.
        int urlTruePosition = 0;
        if(truePostion == 0) {
            if(list.get(0).getPhoto_url() != null) {
                urlTruePosition += list.get(0).getPhoto_url().size();
            }
        } else if(truePostion > 0) {
            for(int i = 0; i < truePostion; i++) {
                if(list.get(i).getPhoto_url() != null && !list.get(i).getPhoto_url().isEmpty()) {
                    urlTruePosition += list.get(i).getPhoto_url().size();
                }
            }
        }
        return urlTruePosition;

    }

    /**
     * isFirst sets the initial checked state; id is the list index.
     */
    private RadioButton createRadioButton(PhotoNewEntity entity, int id, int radioCount, boolean isFirst) {
        RadioButton button = (RadioButton)inflater.inflate(R.layout.detail_radio_button, null);
        LinearLayout.LayoutParams radioButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // With one to three types the buttons share the screen width; with more, each takes a
        // third. On a 1080 px screen, 2 types give 540 px each and 5 types give 360 px each.
        if(radioCount > 0 && radioCount <= 3) {
            radioButtonLayoutParams.width = displayMetrics.widthPixels / radioCount;
        } else {
            radioButtonLayoutParams.width = displayMetrics.widthPixels / 3;
        }
        radioButtonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        button.setLayoutParams(radioButtonLayoutParams);
        // Padding is in raw pixels, not dp.
        button.setPadding(5, 5, 5, 5);

        // The concatenation turns a null type into the text "null".
        button.setText(entity.getType() + "");
        button.setId(id);
        button.setChecked(isFirst);
        return button;
    }
}
