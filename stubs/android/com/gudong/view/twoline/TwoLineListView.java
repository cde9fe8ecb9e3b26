// Stand-in for gudong's TwoLineListView: two lists side by side; a left entry shows its children on the right, a right entry is reported.
package com.gudong.view.twoline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class TwoLineListView extends LinearLayout {
    private final ListView parentList;
    private final ListView childList;
    private final List<Condition> parents = new ArrayList<Condition>();
    private final List<Condition> children = new ArrayList<Condition>();
    private Condition selectedParent;
    private IClickTwoLineViewWithSingle listenerSingle;

    public TwoLineListView(Context context) {
        this(context, null);
    }

    public TwoLineListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        parentList = new ListView(context);
        childList = new ListView(context);
        parentList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parentList.setBackgroundColor(0xFFF4F4F4);
        addView(parentList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
        addView(childList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
        parentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectParent(position);
            }
        });
        childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listenerSingle != null) {
                    listenerSingle.onClickItem(selectedParent, children.get(position));
                }
            }
        });
    }

    public void setListenerSingle(IClickTwoLineViewWithSingle listener) {
        listenerSingle = listener;
    }

    /**
     * Shows the entries on the left, the first one chosen; null shows nothing.
     */
    public void setData(List<? extends Condition> data) {
        parents.clear();
        if (data != null) {
            parents.addAll(data);
        }
        parentList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_activated_1, titlesOf(parents)));
        selectParent(parents.isEmpty() ? -1 : 0);
    }

    private void selectParent(int position) {
        selectedParent = position < 0 ? null : parents.get(position);
        children.clear();
        if (selectedParent != null && selectedParent.getChildList() != null) {
            children.addAll(selectedParent.getChildList());
        }
        if (position >= 0) {
            parentList.setItemChecked(position, true);
        }
        childList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titlesOf(children)));
    }

    private static List<String> titlesOf(List<Condition> conditions) {
        List<String> titles = new ArrayList<String>();
        for (Condition condition : conditions) {
            titles.add(condition.getTitle());
        }
        return titles;
    }

    public interface IClickTwoLineViewWithSingle {
        void onClickItem(Condition parent, Condition child);
    }

    public interface IClickTwoLineViewWithMultiple {
        void onClickItem(Condition parent, ArrayList<Condition> children);
    }
}
