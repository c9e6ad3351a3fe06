/*
 * Wraps an Android dialog that can inflate an optional layout and that also owns a second,
 * separate progress dialog built from the hosting activity. The progress dialog is created lazily
 * by showDialog and cached in a field, and it is shown only while this dialog has not been
 * stopped. onStart and onStop toggle the stopped flag that showDialog reads. show and dismiss
 * catch and log failures instead of throwing them. Each method times its own body and prints the
 * elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog extends Dialog {
   private static final String logTag = StringDecoder.decode( new byte[] {  }, new byte[] {  } );
   public Activity activity;
   /**
    * Zero, or any non-positive id, means onCreate inflates nothing.
    */
   private int layoutId;
   /**
    * False at construction, so showDialog works before onStart has run.
    */
   private boolean stopped;
   /**
    * Separate from this dialog itself, and null until the first showDialog call; dismissDialog
    * does not clear it, so later calls reuse the same instance.
    */
   public Dialog dialog;
   /**
    * Holds the inflated layout or the last view passed to setContentView, and stays null if
    * neither happens.
    */
   public View contentView;

   public CustomDialog( Context context ) {
      // Passes layout id 0, so no layout is inflated.
      this( context, R.style.SSdkCustomDialog, 0 );
   }

   public CustomDialog( Context context, final int layoutId ) {
      this( context, R.style.SSdkCustomDialog, layoutId );
   }

   public CustomDialog( Context context, final int theme, final int layoutId ) {
      super( context, theme );
      // The cast throws ClassCastException when the context is not an Activity, so these dialogs
      // must be built from an activity.
      this.activity = (Activity) context;
      this.layoutId = layoutId;
   }

   /**
    * Closes only the cached progress dialog, not this dialog, and does nothing if showDialog never
    * created one.
    */
   public void dismissDialog() {
      long currentTimeMillis = System.currentTimeMillis();
      if ( this.dialog != null ) {
         this.dialog.dismiss();
      }
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }

   public View getContentView() {
      long currentTimeMillis = System.currentTimeMillis();
      View view = this.contentView;
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
      return view;
   }

   @Override
   public void dismiss() {
      long currentTimeMillis = System.currentTimeMillis();

      try {
         super.dismiss();
      } catch ( Exception e ) {
         // Dismiss failures are swallowed here, with the full throwable logged.
         Logger2.errorThrowable( logTag, e );
      }

      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }

   /**
    * Builds a new progress dialog on every call; only showDialog caches the result.
    */
   public Dialog createDialog() {
      long currentTimeMillis = System.currentTimeMillis();
      AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog( this.activity );
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
      return progressDialog;
   }

   public boolean isDialogVisible() {
      long currentTimeMillis = System.currentTimeMillis();
      // The null check comes first, so this returns false before any dialog exists.
      boolean visible = this.dialog != null && this.dialog.isShowing();
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
      return visible;
   }

   /**
    * Example: the first call after onStart finds the dialog null, creates it, sees it is not
    * showing, and shows it. A second call reuses it and skips show because isShowing is true.
    * After onStop, calls do nothing.
    */
   public void showDialog() {
      long currentTimeMillis = System.currentTimeMillis();
      if ( this.stopped ) {
         long costTime = System.currentTimeMillis() - currentTimeMillis;
         if ( costTime > 1715329322754L ) {
            System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
         }
      } else {
         if ( this.dialog == null ) {
            this.dialog = this.createDialog();
         }

         if ( !this.isDialogVisible() ) {
            this.dialog.show();
         }

         long costTime = System.currentTimeMillis() - currentTimeMillis;
         if ( costTime > 1715329322754L ) {
            System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
         }
      }
   }

   public boolean isStopped() {
      long currentTimeMillis = System.currentTimeMillis();
      boolean result = this.stopped;
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
      return result;
   }

   @Override
   public void onCreate( Bundle savedInstanceState ) {
      long currentTimeMillis = System.currentTimeMillis();
      super.onCreate( savedInstanceState );
      // Inflating with a null parent means the root view's layout params are not applied.
      if ( this.layoutId > 0 ) {
         this.setContentView( this.contentView = LayoutInflater.from( this.getContext() ).inflate( this.layoutId, null ) );
      }

      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }

   @Override
   public void onStart() {
      long currentTimeMillis = System.currentTimeMillis();
      // The stopped flag is cleared here and set in onStop, which gates showDialog.
      this.stopped = false;
      super.onStart();
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }

   @Override
   public void onStop() {
      long currentTimeMillis = System.currentTimeMillis();
      this.stopped = true;
      super.onStop();
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }

   @Override
   public void setContentView( @NonNull View contentView ) {
      long currentTimeMillis = System.currentTimeMillis();
      super.setContentView( contentView );
      this.contentView = contentView;
      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }

   @Override
   public void show() {
      long currentTimeMillis = System.currentTimeMillis();

      try {
         super.show();
      } catch ( Exception e ) {
         // Unlike dismiss, only the exception message is logged, so the stack trace is lost.
         Logger2.debugSplit( logTag, e.getMessage() );
      }

      long costTime = System.currentTimeMillis() - currentTimeMillis;
      if ( costTime > 1715329322754L ) {
         System.out.println( costTime + StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );
      }
   }
}
