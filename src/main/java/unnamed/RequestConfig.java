package unnamed;

import java.util.List;

/**
 * State of a single request.
 */
public class RequestConfig {
	
	/** Max number of attempts at running the request. Default = 1 */
	public int maxAttempts = 1;
	
	/** Specific URL to request. */
	public String url;
	
	/** Listener for lifecycle events of the request. */
	public TimedState listener;
	
	/** Tags associated with the request. */
	public List<String> tags;

	// Internal flags

	/** Number of times the work has been performed */
	public int retryCount;
	
	/** Whether the request will be performed. Default = true */
	public boolean enabled = true;
	
	/** When set, takes precedence over {@link #enabled} */
	public Boolean enabledOverride;

	/** Whether the request has been cancelled */
	public boolean cancelled;

	/** Response status code, one of the codes in {@link ResponseCode} or an HTTP status code */
	public int statusCode;
	
	/** Human-friendly status message. */
	public String message;
	
	/** Milliseconds to wait before timing out the request */
	public long timeoutMillis;
	
	public boolean verbose;

    public static interface ResponseCode {
		/** The operation failed. */
		public static final int CODE_FAILED = -2;
		
		/** The status is unknown. */
		public static final int CODE_UNKNOWN = -1;

		public static final int CODE_OK = 200;
		public static final int CODE_SERVER_ERROR = 500;
    }
    
	public boolean isEnabled() {
        final long start = System.currentTimeMillis();
if (enabledOverride != null) { final boolean flag = enabledOverride;final long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715329322765L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }; return flag; }
final boolean p = enabled;final long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715329322765L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }; return p;
	}
}
