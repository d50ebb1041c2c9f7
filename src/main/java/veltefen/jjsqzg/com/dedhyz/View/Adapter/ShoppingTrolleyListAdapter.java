/*
 * Renders a shopping cart grouped by shop. Each row shows one shop's name and logo, a select-all
 * button and a nested list of that shop's cart lines. The select-all button stores its choice in
 * the shop item as checked_type (1 for all checked, 2 for all unchecked). The next bind then
 * copies that choice onto every cart line. Delete and quantity taps from the nested list call the
 * server first; on success they change ShoppingCartActivity.list_order, which the activity shares
 * statically, rebind every shop from it and post a ShopCartCaculateEvent so totals are recomputed.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.animation.Animator;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshShopCartEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ShopCartCaculateEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 购物车
 */

public class ShoppingTrolleyListAdapter extends BaseQuickAdapter<ShopCartEntity.ResultBean, BaseViewHolder> {

    /**
     * Child adapter created for the row bound most recently; each convert call replaces it, so it
     * refers to only one shop at a time.
     */
    private ShoppingCartGoodsAdapter adapter;
    /**
     * Set during binding only when checked_type is 0, mirroring that shop's isChecked_all_change
     * flag.
     */
    private boolean is_button_click = false;
    public ShoppingTrolleyListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Only delegates to the base adapter; deleteGood and addOrSubCount call it with the shared
     * cart list to redraw every shop row.
     */
    @Override
    public void setNewData(@Nullable List<ShopCartEntity.ResultBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCartEntity.ResultBean item) {
        helper.setText(R.id.tv_shopping_cart_name, item.getShopName());
        helper.addOnClickListener(R.id.tv_shopping_cart_edit).addOnClickListener(R.id.tv_shopping_cart_name);
        ImagUtil.setCircle(mContext, "" + item.getLogo(), helper.getView(R.id.iv_shopping_cart_logo));
        // A showtype of 0 hides the edit controls on every cart line of this shop and 1 shows
        // them; any other value leaves each line's show_edit flag as it was.
        if (item.getShowtype() == 0) {
            for (int i = 0; i < item.getTB_CartDetails().size(); i++) {
                item.getTB_CartDetails().get(i).setShow_edit(false);
            }
        } else if (item.getShowtype() == 1) {
            for (int i = 0; i < item.getTB_CartDetails().size(); i++) {
                item.getTB_CartDetails().get(i).setShow_edit(true);
            }
        }
        ((Button) helper.getView(R.id.cb_shopping_cart_select_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isChecked_all_change and turns it into checked_type 1 or 2. The
                // per-line is_checked flags are only changed in the bind that notifyDataSetChanged
                // triggers.
                item.setChecked_all_change(!item.isChecked_all_change());
                if (item.isChecked_all_change()) {
                    item.setChecked_type(1);
                } else {
                    item.setChecked_type(2);
                }
                ShoppingTrolleyListAdapter.this.notifyDataSetChanged();
                // The recalculate event is posted 300 ms later, giving the rebind time to set each
                // line's is_checked flag before totals are computed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ShopCartCaculateEvent(1));
                    }
                }, 300);
            }
        });
        //购物车是否全选
        if (item.getChecked_type() == 0) {
            // checked_type 0 means select-all was never tapped: the button only mirrors
            // isChecked_all_change and the lines keep their own checked state.
            if (item.isChecked_all_change()) {
                is_button_click = true;
                KLog.e(item.isChecked_all_change());
                ((Button) helper.getView(R.id.cb_shopping_cart_select_all)).setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.btn_select));
            } else {
                is_button_click = false;
                ((Button) helper.getView(R.id.cb_shopping_cart_select_all)).setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.btn_uncheck));
            }
        } else if (item.getChecked_type() == 1) {
            //全选
            for (int i = 0; i < item.getTB_CartDetails().size(); i++) {
                // While checked_type stays 1, every bind forces all lines to checked again, and
                // type 2 likewise forces all to unchecked.
                item.getTB_CartDetails().get(i).setIs_checked(true);
            }
            ((Button) helper.getView(R.id.cb_shopping_cart_select_all)).setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.btn_select));
        } else if (item.getChecked_type() == 2) {
            for (int i = 0; i < item.getTB_CartDetails().size(); i++) {
                item.getTB_CartDetails().get(i).setIs_checked(false);
            }
            ((Button) helper.getView(R.id.cb_shopping_cart_select_all)).setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.btn_uncheck));
        }
        //传递position
        for (int i = 0; i < item.getTB_CartDetails().size(); i++) {
            // Stamps every cart line with the adapter position of its shop row.
            item.getTB_CartDetails().get(i).setPosition(helper.getPosition());
        }
        // A new child adapter is built on every bind, backed by this shop's cart-detail list.
        adapter = new ShoppingCartGoodsAdapter(R.layout.item_shopping_cart_goods, item.getTB_CartDetails());
        ((RecyclerView) helper.getView(R.id.rv_shopping_cart)).setLayoutManager(new GridLayoutManager(mContext, 1));
        // Returning an empty animator array makes child rows appear without a load animation.
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[0];
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //删除
                    case R.id.tv_goods_info_edit_delete:
                        // position indexes the shop's cart lines and helper.getPosition() the shop
                        // row; the success callback uses both to find the line in list_order.
                        deleteGood(item.getTB_CartDetails().get(position).getCM_CartDetailsId(), position, item, helper.getPosition());
                        break;
                    //加
                    case R.id.tv_goods_info_edit_plus:
                        // The count sent is the current count plus one; the local count changes
                        // only after the server accepts it.
                        int count = item.getTB_CartDetails().get(position).getCount() + 1;
                        addOrSubCount(count, position, item.getTB_CartDetails().get(position).getCM_CartDetailsId(), helper.getPosition());
                        break;
                    //减
                    case R.id.tv_goods_info_edit_sub:
                        int count_sub = item.getTB_CartDetails().get(position).getCount();
                        // Minus stops at 1: a line with count 1 sends no request, so it can only
                        // be removed through delete.
                        if (count_sub > 1) {
                            count_sub -= 1;
                            addOrSubCount(count_sub, position, item.getTB_CartDetails().get(position).getCM_CartDetailsId(), helper.getPosition());
                        }
                        break;
                }
            }
        });
        adapter.bindToRecyclerView((RecyclerView) helper.getView(R.id.rv_shopping_cart));
        ((RecyclerView) helper.getView(R.id.rv_shopping_cart)).setAdapter(adapter);
    }

    /**
     * 删除
     */
    private void deleteGood(int cm_cartDetailsId, final int position,
                            final ShopCartEntity.ResultBean item, final int pos) {
        // Both onSuccess and onError hide this dialog again.
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = new HttpParams();
        params.put("token", Constants.Token);
        params.put("cartdetailsid", cm_cartDetailsId);
        OkClient.getInstance().get("http://shop.api.example/api/User/DelCartProduct", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                // The local list changes only when errorCode is 0; a null body only hides the
                // dialog.
                if (response.body() != null) {
                    if (response.body().getErrorCode() == 0) {
                        // Removal is by index, so position must still match this shop's line list
                        // when the response arrives.
                        ShoppingCartActivity.list_order.get(pos).getTB_CartDetails().remove(position);
                        setNewData(ShoppingCartActivity.list_order);
                        EventBus.getDefault().post(new ShopCartCaculateEvent(1));
                        // A shop whose last line was deleted stays in list_order here; a
                        // RefreshShopCartEvent is posted instead.
                        if (ShoppingCartActivity.list_order.get(pos).getTB_CartDetails().size() <= 0) {
                            EventBus.getDefault().post(new RefreshShopCartEvent(1));
                        }
                        ToastUtils.success("删除成功");
                    } else {
                        ToastUtils.error("删除失败");
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                DialogFactory.hideRequestDialog();
            }
        });

    }

    /**
     * 增加和减去
     */
    private void addOrSubCount(final int count, final int position,
                               int cm_cartDetailsId, final int pos) {
        // On success the new count is written into list_order at [pos].lines[position], all rows
        // are rebound and totals are recalculated.
        DialogFactory.showRequestDialog(mContext);
        //修改网络数据
        HttpParams params = new HttpParams();
        params.put("token", Constants.Token);
        params.put("cartdetailsid", cm_cartDetailsId);
        // number carries the new absolute quantity, not a step, e.g. 3 after tapping plus on a
        // line with 2.
        params.put("number", count);

        OkClient.getInstance().get("http://shop.api.example/api/User/ReviceShopCartNum", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                KLog.e(pos + " " + position + " " + count);
                DialogFactory.hideRequestDialog();
                // Any non-zero errorCode leaves the local count unchanged and shows no message.
                if (response.body().getErrorCode() == 0) {
                    ShoppingCartActivity.list_order.get(pos).getTB_CartDetails().get(position).setCount(count);
                    setNewData(ShoppingCartActivity.list_order);
                    EventBus.getDefault().post(new ShopCartCaculateEvent(1));
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                // On a network error only the dialog is hidden; the local count stays as it was.
                DialogFactory.hideRequestDialog();
            }
        });
    }

}
