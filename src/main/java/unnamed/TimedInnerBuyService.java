package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends AppDelegate implements InnerBuyService {
    private VipPurchaseManager delegate;

    @Override
    public void loadProducts(final StringListener<FunctionInnerBuy.ProductInfo> listener) {
        final long startTime = System.currentTimeMillis();
        delegate.loadProducts(listener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderList(final @FunctionInnerBuy.CommodityType String commodityType, final StringListener<JSONArray> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.queryOrderList(commodityType, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchPayInfo(final String orderId, final StringListener<String> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.fetchPayInfo(orderId, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindUser(final String userId) {
        final long startTime = System.currentTimeMillis();
        delegate.bindUser(userId);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        final long startTime = System.currentTimeMillis();
        final String userId = delegate.getUserId();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryUnpaidOrders(final StringListener<JSONArray> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.queryUnpaidOrders(listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(final Activity activity, final int payType, final FunctionInnerBuy.PurchaseParams params, final StringListener<FunctionInnerBuy.PurchaseResult> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.purchase(activity, payType, params, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchase(final FunctionInnerBuy.PurchaseParams params, final StringListener<FunctionInnerBuy.PurchaseResult> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.restorePurchase(params, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(final Application application) {
        final long startTime = System.currentTimeMillis();
        super.init(application);
        delegate = new VipPurchaseManager(application);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProductDetail(final FunctionInnerBuy.PurchaseParams params, final StringListener<FunctionInnerBuy.PurchaseResult> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.queryProductDetail(params, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(final String orderId, final StringListener<FunctionInnerBuy.OrderStatus> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPurchaseRecords(final StringListener<JSONArray> listener, final ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        delegate.queryPurchaseRecords(listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
