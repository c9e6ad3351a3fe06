/*
 * Forwards every InnerBuyService purchase call to a VipPurchaseManager and times each forwarded
 * call on the calling thread. init must run first because it creates the delegate; any other
 * method called earlier dereferences a null field. Each method records a start time, calls the
 * delegate, and prints the elapsed milliseconds plus a decoded suffix only when that time exceeds
 * a fixed long threshold. The timing covers only the synchronous call into the delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends AppDelegate implements InnerBuyService {
    /**
     * Created in init from the Application; null until then.
     */
    private VipPurchaseManager delegate;

    @Override
    public void getVipInfo(final ResponseListener<FunctionInnerBuy.VipInfo> listener) {
        // Elapsed time is wall-clock time from currentTimeMillis, so a system clock change during
        // the call can make the value negative or too large.
        final long startTime = System.currentTimeMillis();
        delegate.getVipInfo(listener);
        final long elapsed = System.currentTimeMillis() - startTime;
        // Printing happens only when elapsed exceeds this constant; all twelve methods repeat the
        // same threshold, so changing it means changing every copy.
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getProducts(final @FunctionInnerBuy.CommodityType String commodityType, final ResponseListener<JSONArray> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // The wrapper adds no error handling; an exception thrown by the delegate propagates and
        // skips the timing check.
        delegate.getProducts(commodityType, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyToken(final String orderId, final ResponseListener<String> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // Order verification is passed through as is; results reach the caller only through the
        // listener and errorListener.
        delegate.verifyToken(orderId, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(final String userId) {
        final long startTime = System.currentTimeMillis();
        // The user id is passed to the delegate unchanged; null handling is left to
        // VipPurchaseManager.
        delegate.setUserId(userId);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        final long startTime = System.currentTimeMillis();
        // The result is kept in a local so it can be returned after the timing check.
        final String userId = delegate.getUserId();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void getPayChannels(final ResponseListener<JSONArray> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // Pay channels arrive as a JSONArray through the listener, not as a return value.
        delegate.getPayChannels(listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPay(final Activity activity, final int payType, final FunctionInnerBuy.PayInfo params, final ResponseListener<FunctionInnerBuy.PayResult> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // The activity is forwarded unchanged and the wrapper keeps no reference to it.
        delegate.startPay(activity, payType, params, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payInTopActivity(final FunctionInnerBuy.PayInfo params, final ResponseListener<FunctionInnerBuy.PayResult> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // Unlike startPay, no Activity is passed; choosing which activity to use is left to the
        // delegate.
        delegate.payInTopActivity(params, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(final Application application) {
        final long startTime = System.currentTimeMillis();
        // The parent's init runs before the delegate exists, and the measured time here includes
        // constructing the VipPurchaseManager.
        super.init(application);
        // Calling init again replaces any earlier delegate with a new one.
        delegate = new VipPurchaseManager(application);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithApp(final FunctionInnerBuy.PayInfo params, final ResponseListener<FunctionInnerBuy.PayResult> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // Pays through the delegate's payWithApp with the same listener pair as the other pay
        // methods.
        delegate.payWithApp(params, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(final String orderId, final ResponseListener<FunctionInnerBuy.OrderStatus> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // Order status comes back through the listener as FunctionInnerBuy.OrderStatus.
        delegate.queryOrderStatus(orderId, listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAllProducts(final ResponseListener<JSONArray> listener, final ResultCallback5 errorListener) {
        final long startTime = System.currentTimeMillis();
        // Unlike getProducts, no commodity type is passed, so no filter argument reaches the
        // delegate.
        delegate.getAllProducts(listener, errorListener);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
