/*
 * Shows a frameless product popup built from fragment arguments: a Serializable ProductIDBean
 * under "code" and a title under "title". When the view is created, it requests the product's main
 * image by product id through OkClient. If the error code is zero, it shows the first image with
 * the title, or hides the picture when the list is empty. Tapping the open button dismisses the
 * popup and starts a service, group-buy or product detail activity, chosen by the bean's type. The
 * cancel icon only dismisses it, and show(FragmentManager) supplies a fixed tag.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Field.ProductIDBean;
import veltefen.jjsqzg.com.dedhyz.Field.ProductImg;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon.GroupProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerDetailActivity;

import java.util.List;

@SuppressWarnings("all")
public class StorePasswordDialogFragment extends DialogFragment {

    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_open)
    TextView mTvOpen;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    Unbinder unbinder;

    private Bundle mBundle;
    private ProductIDBean mProductIDBean;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated root is returned and placed by the dialog
        // fragment.
        View mContainer = inflater.inflate(R.layout.layout_floater, container, false);
        unbinder = ButterKnife.bind(this, mContainer);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
        return mContainer;
    }

    private void initView() {
        mBundle = getArguments();
        // Without arguments there is no product to load, so the popup dismisses itself instead of
        // requesting anything.
        if (mBundle != null) {
            mProductIDBean = (ProductIDBean) mBundle.getSerializable("code");
            title = mBundle.getString("title");
            loadData();
        } else {
            dismiss();
        }
    }

    private void loadData() {
        // The request carries only the product id; the callback runs later, after onCreateView has
        // returned.
        HttpParams params = OkClient.getParamsInstance()
                .put("productid", mProductIDBean.getProductid())
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/Page/QueryMainImg", params, new OkClient.EntityCallBack<ProductImg>(getActivity(), ProductImg.class) {
                    @Override
                    public void onSuccess(Response<ProductImg> response) {
                        super.onSuccess(response);
                        ProductImg body = response.body();
                        if (body != null) {
                            // Only a non-null body with error code 0 reaches updateData; other
                            // codes and errors do nothing here beyond what the base callback does.
                            if (body.getErrorCode() == 0) {
                                updateData(body.getResult());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ProductImg> response) {
                        super.onError(response);
                    }
                });
    }

    private void updateData(List<ProductImg.ResultBean> result) {
        // The response can arrive after the view was unbound or the fragment detached, which
        // leaves the bound view or the activity null; the update is skipped then.
        if (mIvPic == null || getActivity() == null) {
            return;
        }
        // Only the first image of the list is used, with R.mipmap.no_img shown if it fails to
        // load; the title is set only in this branch.
        if (result != null && result.size() != 0) {
            Glide.with(getActivity())
                    .load(result.get(0).getImgserver())
                    .error(R.mipmap.no_img)
                    .centerCrop()
                    .into(mIvPic);
            mTvTitle.setText(title);
        }else{
            // A null or empty list hides the picture and leaves the title as the layout has it.
            mIvPic.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       unbinder.unbind();
    }


    @OnClick(R.id.tv_open)
    public void onMTvOpenClicked() {
        dismiss();
        // Type 2 opens service detail with "productid", type 3 opens group-buy detail with the
        // group id under "id", and any other type opens product detail with "productid".
        if (mProductIDBean.getType() == 2) {//服务详情
            Intent mIntent = new Intent(getActivity(), StoreServerDetailActivity.class);
            mIntent.putExtra("productid", mProductIDBean.getProductid());
            startActivity(mIntent);
        } else if (mProductIDBean.getType() == 3) {//拼团详情
            Intent mIntent = new Intent(getActivity(), GroupProductDetailActivity.class);
            mIntent.putExtra("id", mProductIDBean.getGroupid());
            startActivity(mIntent);
        } else {//商品详情
            Intent mIntent = new Intent(getActivity(), StoreProductDetailActivity.class);
            mIntent.putExtra("productid", mProductIDBean.getProductid());
            startActivity(mIntent);
        }


    }

    @OnClick(R.id.iv_cancel)
    public void onMCancelClicked() {
        dismiss();
    }

    /**
     * Callers give no tag; the fixed class name is used so the same tag is always registered.
     */
    public void show(FragmentManager manager) {
        super.show(manager, "StorePasswordDialogFragment");

    }
}
