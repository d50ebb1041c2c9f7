/*
 * Binds one product row of an order detail: name, rounded icon and a four-column grid of attached
 * images. Each Product object keeps a RecordPhoneApapter in imageAdapters, so the images held by
 * that adapter survive rebinding and scrolling. Taps in a grid are passed to the registered
 * onImageItemClickListener with the adapter and the row position.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.IdentityHashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfoDetail;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerOrderProductAdapter extends BaseQuickAdapter<OrderInfoDetail.Product, BaseViewHolder> {

	private onImageItemClickListener imageItemClickListener;

	/**
	 * An IdentityHashMap compares keys by reference. Two equal but distinct Product objects
	 * therefore get separate adapters, and replacing the data with new objects starts with fresh
	 * adapters.
	 */
	private final Map<OrderInfoDetail.Product, RecordPhoneApapter> imageAdapters = new IdentityHashMap<>();

	public RecyclerOrderProductAdapter() {
		super(R.layout.product_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderInfoDetail.Product item) {
		if(TextUtil.isNotEmpty(item.getProductName()))helper.setText(R.id.product_name,item.getProductName());
		else helper.setText(R.id.product_name,"");
		GlideUtils.loadRoundImage(mContext,""+item.getProductIcon(),(ImageView)helper.getView(R.id.product_icon));
		RecyclerView imgList = helper.getView(R.id.product_img_list);
		EditText view = helper.getView(R.id.product_comment);
		imgList.setLayoutManager(new WrapGridLayoutManager(mContext,4));
		// Each product keeps its own image adapter, seeded once with one blank RecoredPhone entry.
		RecordPhoneApapter adapter = imageAdapters.get(item);
		if (adapter == null) {
			adapter = new RecordPhoneApapter(mContext);
			adapter.Add(new RecoredPhone());
			adapter.setType(0);
			imageAdapters.put(item, adapter);
		}
		// A final copy is needed so the anonymous listener below can capture the adapter.
		final RecordPhoneApapter rowAdapter = adapter;
		imgList.setAdapter(rowAdapter);
		// The listener is set again on every bind. helper.getLayoutPosition() is read at click
		// time, so the reported position follows the row if it has moved.
		rowAdapter.setOnRecyclerClick(new RecordPhoneApapter.OnRecyclerClick() {
			@Override
			public void OnItemClick(RecoredPhone recoredPhone) {
				// addOnImageItemClickListener must have been called before any image is tapped.
				imageItemClickListener.setOnImageItemClick(recoredPhone,rowAdapter,helper.getLayoutPosition());
			}
		});
	}

	public void addOnImageItemClickListener(onImageItemClickListener imageItemClickListener) {
		this.imageItemClickListener = imageItemClickListener;
	}
	public interface onImageItemClickListener{
		void  setOnImageItemClick(RecoredPhone model, RecordPhoneApapter apapter, int postion);
	}
}
