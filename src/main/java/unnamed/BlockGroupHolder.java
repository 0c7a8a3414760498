/*
 * Binds a group item that can host page blocks inside a LinearLayout, and passes fragment changes
 * and lifecycle callbacks on to each hosted block. bindItem copies the item's flag into blockFlags
 * and then creates blocks. Only bit 2 yields a block, a BoxsysBlock, and only while the list is
 * empty. When that block reports a state change, its box data is written back into the bound
 * item's params. onStop calls onReload on each block and then clears the list, so the next bind
 * can build a block again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.JuFragment;

import java.util.ArrayList;

public class BlockGroupHolder extends AnimaViewHolder<HeaderParamItem> implements
		PageFragmentHost.HostStateListener {

	private LinearLayout container;
	private HeaderParamItem currentGroup;

	private ArrayList<PageFragmentHost> blocks = new ArrayList<PageFragmentHost>();
	private int blockFlags = 0;

	public BlockGroupHolder(Context context, View itemView) {
		super(context, itemView);
		container = (LinearLayout) itemView;
	}

	@Override
	public void bindItem(HeaderParamItem item, int position) {
		this.currentGroup = item;
		// The flag must be stored before createBlocks runs, because hasBlockFlag reads the field
		// rather than the item.
		this.blockFlags = this.currentGroup.flag;
		createBlocks(item);
	}

	public void dispatchFragment(JuFragment frag) {
		if (blocks == null || blocks.size() == 0)
			return;
		for (PageFragmentHost pb : blocks) {
			pb.onFragmentChanged(frag);
		}
	}

	@Override
	public void onPause() {
		for (PageFragmentHost pb : blocks) {
			pb.onPageLeave();
		}
	}

	@Override
	public void onStart() {
		for (PageFragmentHost pb : blocks) {
			pb.onRefresh2();
		}
	}

	@Override
	public void onResume() {
		for (PageFragmentHost pb : blocks) {
			pb.onPageEnter();
		}
	}

	@Override
	public void onStop() {
		for (PageFragmentHost pb : blocks) {
			pb.onReload();
		}
		blocks.clear();
	}

	private void createBlocks(HeaderParamItem holder) {
		// The size check stops a rebind from attaching a second block while one is still held.
		if (blocks.size() <= 0 && hasBlockFlag(2)) {
			BoxsysBlock boxBlock = new BoxsysBlock();
			// The border shows only when 2 is the sole flag. Flag 6 still creates the block (6 & 2
			// = 2) but without a border.
			boolean showBorder = (blockFlags == 2);
			boxBlock.attachTo(container, holder.args, showBorder, holder.params);
			boxBlock.addListener(this);
			blocks.add(boxBlock);
		}
	}

	private boolean hasBlockFlag(int block) {
		return (blockFlags & block) == block;
	}

	@Override
	public void onHostStateChanged(PageFragmentHost pageBlock, boolean isVisible) {
		if (pageBlock instanceof BoxsysBlock) {
			// A state change that arrives before any item is bound is ignored.
			if (currentGroup == null)
				return;
			BoxsysBlock boxBlock = (BoxsysBlock) pageBlock;
			currentGroup.params = boxBlock.getBoxData();
		}
	}
}
