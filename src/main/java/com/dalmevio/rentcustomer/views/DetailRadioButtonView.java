/*
 * Builds the same row of per-type radio buttons as the single-type view, and can also move the
 * check from code without echoing it back. fillContentView checks the button whose type holds the
 * flat default photo position, found by getDefaultType. It then attaches a listener that forwards
 * user changes to the caller. updateRadioCheckStatus raises isUpdatingCheck around
 * RadioGroup.check, so the listener swallows the change that call causes instead of reporting it.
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
public class DetailRadioButtonView extends DetailViewInteface<ArrayList<PhotoNewEntity>> {

    @InjectView(R.id.radiogroup)
    RadioGroup radioGroup;

    private onRadioButtonListener checkListener;

    private String selectedType;

    private int defaultPosition;

    /**
     * True only while updateRadioCheckStatus runs.
     */
    private boolean  isUpdatingCheck;

    public interface onRadioButtonListener {
        public void onCheckedChanged(RadioGroup group, int checkedId);
    }

    public DetailRadioButtonView(Activity activity, int defaultPosition, onRadioButtonListener listener) {
        super(activity);
        this.checkListener = listener;
        this.defaultPosition = defaultPosition;
    }

    @Override protected void fillContentView(ArrayList<PhotoNewEntity> list, LinearLayout parent) {
        View view = inflater.inflate(R.layout.detail_photo_single_type_view, null);
        ButterKnife.inject(this, view);
        bindRadioButtons(list);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Also skips forwarding when no listener was given.
                if (checkListener != null && !isUpdatingCheck){
                    checkListener.onCheckedChanged(group, checkedId);
                }
            }
        });
        parent.addView(view);
    }

    private void bindRadioButtons(ArrayList<PhotoNewEntity> list) {
        // For a null or empty list no buttons are added, yet fillContentView still attaches the
        // view.
        if(list != null && !list.isEmpty()) {
            selectedType = getDefaultType(list, defaultPosition);
            for(int i = 0; i < list.size(); i++) {
                // When getDefaultType finds no range it returns "", so only an entry with an empty
                // type would be checked.
                if(list.get(i).getType().equals(selectedType)) {
                    radioGroup.addView(createRadioButton(list.get(i), i, list.size(), true));
                } else {
                    radioGroup.addView(createRadioButton(list.get(i), i, list.size(), false));
                }
            }
        }
    }

    /**
     * positionInPager must be a list index for a matching button id to exist. RadioGroup.check
     * fires the listener before it returns, which is why the flag is cleared only afterwards.
     */
    public void updateRadioCheckStatus(int positionInPager) {
        isUpdatingCheck = true;
        radioGroup.check(toRadioId(positionInPager));
        isUpdatingCheck = false;
    }

    private int toRadioId(int positionInPager) {
        return positionInPager;//The current ID of radio is equal to position;
    }

    /**
     * Returns the type of the first entry whose range holds defaultPosition: with URL list sizes
     * 3, 2 and 4, position 6 falls in 5 to 8 and gives the third type. Null or empty URL lists
     * take no range, and a position outside all ranges gives "".
     */
    public String getDefaultType(ArrayList<PhotoNewEntity> list, int defaultPosition) {
        if(list == null || list.isEmpty()) {
            return "";
        }
        int startedPostion = 0;
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i).getPhoto_url() != null && !list.get(i).getPhoto_url().isEmpty()) {
                if(startedPostion <= defaultPosition && defaultPosition < startedPostion + list.get(i).getPhoto_url().size()) {
                    return list.get(i).getType();
                }
                startedPostion += list.get(i).getPhoto_url().size();
            }
        }
        return "";
    }

    private RadioButton createRadioButton(PhotoNewEntity entity, int id, int radioCount, boolean isFirst) {
        RadioButton button = (RadioButton)inflater.inflate(R.layout.detail_radio_button, null);
        LinearLayout.LayoutParams radioButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // One to three types share the screen width; more than three get a third each, for example
        // 360 px on a 1080 px screen.
        if(radioCount > 0 && radioCount <= 3) {
            radioButtonLayoutParams.width = displayMetrics.widthPixels / radioCount;
        } else {
            radioButtonLayoutParams.width = displayMetrics.widthPixels / 3;
        }
        radioButtonLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        button.setLayoutParams(radioButtonLayoutParams);
        button.setPadding(5, 5, 5, 5);
        button.setText(entity.getType() + "");
        // The id is the list index, which toRadioId relies on.
        button.setId(id);
        button.setChecked(isFirst);
        return button;
    }
}
