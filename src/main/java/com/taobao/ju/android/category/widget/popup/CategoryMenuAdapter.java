/*
 * Fills the category popup's three-column grid from one flat list of category cells, an optional
 * full-width divider row and image link cells. The links are read once, in the constructor, from
 * the JSON array returned by MiscDataUtils.getPopHomeLink; setDatas rebuilds the list from the
 * given categories plus those links and refreshes the whole view. getItemViewType tags each entry
 * 1, 2 or 3 by its class, and the same tags pick the layout, the grid span and the binding branch.
 * The holders read the IMenuClick and ILinkClick callbacks only when a tap happens.
 */
package com.taobao.ju.android.category.widget.popup;

import com.taobao.ju.android.category.R;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Display list in grid order, holding CategoryMO, LineItem and Link entries as added by
   * setDatas.
   */
  private List<Object> mList = new ArrayList<>();
  private IMenuClick mMenuClick;
  private ILinkClick mLinkClick;
  /**
   * Links are parsed once in the constructor and appended after the categories on every setDatas
   * call.
   */
  private List<Link> mLinks = new ArrayList<>();

  /**
   * Pixels per unit of a 375-unit-wide design, so 1080 px gives 2.88 and a 118-unit width becomes
   * 339 px.
   */
  private float mUnitSize;

  public interface IMenuClick {
    void onMenuClick(View view, CategoryMO category, int position
    );
  }

  public void setItemClick(
      IMenuClick menuClick,
      ILinkClick linkClick) {
    mMenuClick = menuClick;
    mLinkClick = linkClick;
  }

  public interface ILinkClick {
    void onLinkClick(View view, Link link, int position);
  }

  public CategoryMenuAdapter(Context context) {
    float width = DisplayUtils.getScreenWidth(context);
    mUnitSize = width / 375f;

    // A failure while reading or converting the JSON is only logged, and mLinks keeps whatever
    // links were added before it, possibly none.
    try {
      JSONArray array = MiscDataUtils.getPopHomeLink();
      if (array != null) {
        for (int i = 0; i < array.size(); i ++) {
          Link link = array.getJSONObject(i).toJavaObject(Link.class);
          // The link keeps its index in the source array, not its position in the adapter list.
          link.position = i;
          mLinks.add(link);
        }

      }
    } catch (Exception e) {
      Log.e("link", e.getMessage(), e);
    }
  }

  /**
   * Example: five categories and two links give eight entries, with positions 0–4 for categories,
   * 5 for the divider and 6–7 for links. With null or empty categories only the links remain and
   * no divider is added.
   */
  public void setDatas(ArrayList<CategoryMO> categorys) {
    mList.clear();
    if (categorys != null) {
      mList.addAll(categorys);
    }
    if (!mLinks.isEmpty() && categorys != null && !categorys.isEmpty()) {
      mList.add(new LineItem());
    }
    if (!mLinks.isEmpty()) {
      mList.addAll(mLinks);
    }

    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    Object object = mList.get(position);
    if (object instanceof CategoryMO) {
      return 1;
    } else if (object instanceof LineItem) {
      return 2;
    } else if (object instanceof Link) {
      return 3;
    } else {
      return super.getItemViewType(position);
    }
  }

  /**
   * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when the
   * adapter attaches, so the layout manager must be set before setAdapter.
   */
  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          int type = getItemViewType(position);
          // The divider takes all 3 spans and so fills a row of its own, while category and link
          // cells take one column each.
          return type == 2 ? 3 : 1;
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    RecyclerView.ViewHolder holder = null;
    if (viewType == 1) {
      View view = LayoutInflater.from(context).inflate(R.layout.jhs_category_menu_recycler_item, parent, false);
      holder = new MenuHolder(view);
    } else if (viewType == 2) {
      View view = LayoutInflater.from(context).inflate(R.layout.jhs_category_line_recycler_item, parent, false);
      holder = new RecyclerView.ViewHolder(view) {
      };
    } else if (viewType == 3) {
      View view = LayoutInflater.from(context).inflate(R.layout.jhs_category_link_recycler_item, parent, false);
      holder = new LinkHolder(view);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object object = mList.get(position);
    if (object instanceof CategoryMO) {
      CategoryMO category = (CategoryMO) object;
      MenuHolder menuHolder = (MenuHolder) holder;
      menuHolder.mCateforyMO = category;
      // The holder keeps the position from its last bind so that the click callback can report it.
      menuHolder.position = position;
      if (menuHolder.mTextView != null) {
        menuHolder.mTextView.setText(category.name);
      }
      if (menuHolder.mContentView != null) {
        // Only the inner content box gets the listener, so taps on the cell margin around it do
        // nothing.
        menuHolder.mContentView.setOnClickListener(menuHolder);
      }
    } else if (object instanceof LineItem) {
      // the divider line needs no binding
    } else if (object instanceof Link) {
      LinkHolder linkHolder = (LinkHolder) holder;
      Link link = (Link) object;
      linkHolder.mIcon.setImageUrl(link.imageURL);
      linkHolder.mLink = link;
    }
  }

  @Override
  public int getItemCount() {
    return mList != null ? mList.size() : 0;
  }

  class LinkHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public Link mLink;
    public JuImageView mIcon;
    public int position;

    public LinkHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
      mIcon = (JuImageView)itemView.findViewById(R.id.jhs_category_link_item_content);
    }

    @Override
    public void onClick(View v) {
      if (mLink != null && mLinkClick != null) {
        mLinkClick.onLinkClick(v, mLink, this.position);
      }
    }
  }

  /**
   * Holder for a category cell whose sizes come from mUnitSize rather than from the layout file.
   */
  class MenuHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    public CategoryMO mCateforyMO;
    public TextView mTextView;
    public FrameLayout mContentView;
    public int position;

    public MenuHolder(View itemView) {
      super(itemView);
      // The outer box is 118 by 46 units and the inner box 100 by 36, both centred. At 2.0 px per
      // unit these are 236 by 92 px and 200 by 72 px.
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)(118 * mUnitSize), (int)(46 * mUnitSize));
      lp.gravity = Gravity.CENTER;
      itemView.findViewById(R.id.jhs_category_menu_item_root).setLayoutParams(lp);
      mContentView = (FrameLayout)itemView.findViewById(R.id.jhs_category_menu_item_content);
      mContentView.setBackgroundResource(R.drawable.jhs_category_recycler_menu_item_bg);
      lp = new FrameLayout.LayoutParams((int)(100 * mUnitSize), (int)(36 * mUnitSize));
      lp.gravity = Gravity.CENTER;
      mContentView.setLayoutParams(lp);
      mTextView = new TextView(itemView.getContext());
      mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(16 * mUnitSize));
      mTextView.setTextColor(0xFF333333);
      mTextView.setGravity(Gravity.CENTER);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      mContentView.addView(mTextView, layoutParams);
    }

    @Override
    public void onClick(View v) {
      if (mCateforyMO != null && mMenuClick != null) {
        mMenuClick.onMenuClick(v, mCateforyMO, this.position);
      }
    }
  }

  /**
   * fastjson fills these fields by name from each JSON object, and the constructor sets position
   * afterwards.
   */
  public static class Link implements Serializable{
    public String action;
    public String imageURL;
    public String trackName;
    public int position;
  }

  // marker item for the divider row between categories and links
  public static class LineItem {

  }
}
