/*
 * Shows an item's comments in a LinearListView with a load-more button. render resets commentPage
 * to 0 and starts loading; a button click loads without resetting the page. Each load creates a
 * CommentsLoader holding this fragment, and loaded comments come back through addMoreComments,
 * which appends them to a single adapter. setTbItem must be called before the fragment's activity
 * is created, because loading only starts when the item detail carries both the item and seller
 * numeric ids.
 */
package com.taobao.ju.android.ui.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.taobao.ju.android.R;
import com.taobao.ju.android.widget.LinearListView;
import com.taobao.jusdk.model.ItemComment;
import com.taobao.jusdk.model.tbitem.TbItemDetail;

import java.util.ArrayList;
import java.util.List;

public class ItemCommentsFragment extends Fragment implements View.OnClickListener {
	TbItemDetail tbItem ;
	private LinearListView commentListView ;
	Button loadMore;
	int commentPage = 0 ;
	private CommentListAdapter commentListAdapter;
	private CommentsListener commListener;

	/**
	 * The listener is assigned straight to the field rather than passed through fragment
	 * arguments.
	 */
	public static ItemCommentsFragment createInstance(CommentsListener loadListener) {
		ItemCommentsFragment fragment = new ItemCommentsFragment();
		fragment.commListener = loadListener;
		return fragment;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.frag_itemdetail_comments, null);
		commentListView = (LinearListView) contentView.findViewById(R.id.llist_comments);
		loadMore = (Button) contentView.findViewById(R.id.btn_loadMore);
		loadMore.setOnClickListener(this);
		commentListAdapter = new CommentListAdapter(getActivity(), new ArrayList<ItemComment>());
		return contentView ;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		getView().setMinimumHeight(960);
		render() ;
	}

	public void setTbItem(TbItemDetail tbItem) {
		this.tbItem=tbItem;
	}

	@Override
	public void onClick(View v) {
		loadItemCommnents();		
	}

	public void render() {
		// Resetting to page 0 here is what separates a fresh render from a load-more click, which
		// keeps the current page value.
		this.commentPage=0;
		loadItemCommnents();
		
	}

	private void loadItemCommnents() {
		// Every link in this chain must be non-null; otherwise the call silently does nothing and
		// no loader is fired.
		if((tbItem!=null)&&(tbItem.item!=null)&&(tbItem.item.itemNumId!=null)&&(tbItem.seller!=null)&&(tbItem.seller.userNumId!=null)) {
			CommentsLoader commLoader=new CommentsLoader(this);
			commLoader.fire(getActivity());
		}
		
	}

	/**
	 * New comments are appended to the adapter's existing items. The adapter is then set on the
	 * list again and the list made visible, so each batch is shown after it is added.
	 */
	final void addMoreComments(List<ItemComment> comments) {
		commentListAdapter.addItems(comments) ;
		commentListView.setAdapter(commentListAdapter);
		commentListView.setVisibility(View.VISIBLE);

	}

	public interface CommentsListener {
	}

}
