package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * Sets up the {@link unnamed.CrashReporter} depending on a shared preference and
 * re-configures it whenever that preference changes.
 */
public class ReportManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_TAG =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String URL_SCHEME =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String REPORT_URI_ID =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String INTERACTION_MODE_KEY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String CRASH_FILE_KEY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String ATTACH_KEY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String CRASH_FILE =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String CONFIG_FILE =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String SERVER_HOST =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String PATH_SUFFIX =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    public static final String FIELD_PREFIX =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });

    // Preference key that enables or disables the reporter
    private static final String ENABLED_PREF_KEY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{

                    });
    // Private members
    private Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Configures and installs the crash reporter.
     */
    private void setupReporter()
    {
        LogUtil2.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{

                        })
                        + context.getPackageName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{

                        }));

        // Install the reporter
        CrashReporter val = CrashReporter.getInstance();
        val.setUploadUri(getReportUri());
        val.setInteractionMode(getInteractionMode());
        val.setExtras(getExtras());
        val.install(context.getApplicationContext());

        val.startReportThread();
    }

    /**
     * This method returns the URI reports are uploaded to.
     *
     * @return The URI
     */
    public Uri getReportUri()
    {
        return Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{

                }
        ) + getReportPath() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{

                        }
                ));
    }

    /**
     * This method returns the part inserted into the report URI.
     *
     * @return The URI part
     */
    public String getReportPath()
    {
        return StringDecoder.decode(new byte[]{},
                new byte[]{

                });
    }

    /**
     * This method computes the report arguments.
     *
     * @return The report arguments
     */
    public Bundle getExtras()
    {
        return new Bundle();
    }

    /**
     * This method checks if reporting is enabled and then sets it up
     * accordingly using the values as found in shared preferences.
     */
    public void init(Context context)
    {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        // Register self to monitor preference changes
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean activeFlag = false;
        try
        {
            activeFlag = this.preferences.getBoolean(ENABLED_PREF_KEY, true);
        }
        catch (Exception e){}

        if (activeFlag)
            setupReporter();
        else
            LogUtil2.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }) +
                    context.getPackageName() + StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }));
    }

    /**
     * This method returns the interaction mode.
     *
     * @return The interaction mode
     */
    public ReportingInteractionMode getInteractionMode()
    {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * This method is invoked whenever one of the shared preferences is
     * changed.
     *
     * @param sharedPreferences
     *            The shared preferences
     * @param key
     *            The preference key field that changed
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        if (ENABLED_PREF_KEY.equals(key))
        {
            Boolean val = false;
            try { val = this.preferences.getBoolean(ENABLED_PREF_KEY, true); }
            catch (Exception e){}

            if (val)
                setupReporter();
            else
                CrashReporter.getInstance().restoreDefaultHandler();
        }
    }
}
