// Stand-in for the detail kit's RightListFragment (outside code that nobody holds): a float panel listing the item's service rights.
package com.taobao.android.detail.kit.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.taobao.android.detail.sdk.model.node.RightsNode;

import java.util.ArrayList;
import java.util.List;

public class RightListFragment extends FloatFragment {
    private List<RightsNode.RightItem> rights;
    private String params;

    public static void startFragment(FragmentActivity activity, String title, List<RightsNode.RightItem> rights) {
        open(activity, title, rights, null);
    }

    /** The rights named by the server's query parameters; the list shows what the page's node gave (none here). */
    public static void startFragment(FragmentActivity activity, String title, String params) {
        open(activity, title, null, params);
    }

    private static void open(FragmentActivity activity, String title, List<RightsNode.RightItem> rights, String params) {
        RightListFragment fragment = new RightListFragment();
        Bundle args = new Bundle();
        args.putString("titleTextView", title);
        fragment.setArguments(args);
        fragment.rights = rights;
        fragment.params = params;
        FloatFragment.startFragment(activity, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        queryData();
        return view;
    }

    /** One line a right: its title and what it promises. */
    @Override
    protected void queryData() {
        List<String> lines = new ArrayList<>();
        if (rights != null) {
            for (RightsNode.RightItem right : rights) {
                lines.add(right.desc == null ? right.title : right.title + "  " + right.desc);
            }
        }
        lvData.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, lines));
    }
}
