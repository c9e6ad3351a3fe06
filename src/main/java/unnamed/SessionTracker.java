/*
 * Measures how long the app stays in use from a session start time, and counts creations of one
 * named activity per calendar day, persisting the count and its day in a PrefsStore. Lifecycle
 * callbacks drive it: onActivityCreated raises the daily count, onActivityStarted creates a
 * RepeatingTimer on the tracked activity's first start and records the session start, and
 * onActivityPaused calls execute on that timer when startedCount is zero. Each SessionTimerTask
 * run reports the session length and daily count through a ReportTask handed to TaskExecutor, then
 * posts onTimerFire to the main thread, which resets the session state. All of this state lives in
 * instance fields shared by the callbacks and the timer task.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

//Tracks per activity session time and how often the activity is opened each day

public class SessionTracker {
  public static final String logTag;
  /**
   * Period passed to the timer's schedule call; 180000 ms is three minutes.
   */
  private static final int periodMs;
  public static final String dayCountKey;
  public static final String sessionKey;
  public static final String[] excludedActivities;

  /**
   * Delay passed to schedule before the first run; 60000 ms is one minute.
   */
  private static final int initialDelayMs;

  /**
   * Compared with an activity's canonical class name, so it must be the fully qualified name, not
   * the simple name.
   */
  private final String trackedActivityName;
  /**
   * Built once, so the same Runnable, which calls onTimerFire, is posted to the main thread on
   * every timer run.
   */
  private final Runnable timerTask;

  private PrefsStore prefs;
  /**
   * Stays null until the tracked activity is first started; onActivityPaused does nothing while it
   * is null.
   */
  private RepeatingTimer timer;
  /**
   * Set when startedCount reaches zero in onActivityPaused; the next onTimerFire sees it, clears
   * it and ends the session instead of starting a new one.
   */
  private boolean countingSession;
  private long sessionMs;
  /**
   * Wall-clock time the current session began, or 0 when none is running; computeSessionMs treats
   * 0 as a zero-length session.
   */
  private long backgroundSince;
  /**
   * Day of year the count belongs to, compared with Calendar.DAY_OF_YEAR to detect a new day.
   */
  private int currentDay;
  private int dayOpenCount;

  static {
    logTag = StringDecoder.decode(new byte[] {
      }, new byte[] {
      });
    initialDelayMs = 60000;
    periodMs = 180000;
    dayCountKey = StringDecoder.decode(new byte[] {
      }, new byte[] {
      });
    sessionKey = StringDecoder.decode(new byte[] {
      }, new byte[] {
      });
    // With an empty array, isExcluded returns false for every name.
    excludedActivities = new String[0];
  }

  
  /**
   * initCounters opens the PrefsStore here, so SdkCore.getApplication must already be available
   * when a tracker is built.
   */
  public SessionTracker(String trackedName) {

    this.trackedActivityName = trackedName;
    this.timerTask = () -> onTimerFire();
    this.backgroundSince = 0L;
    this.sessionMs = 0L;
    this.countingSession = false;
    this.initCounters();
  }

  /**
   * Same day with increment true, e.g. count 3 on day 120, gives 4. On any other day the count
   * restarts at 1 whatever increment is, so a report arriving first on a new day records 1 before
   * any create.
   */
  private void updateDailyCount(boolean increment) {
    
    long start = System.currentTimeMillis();
    int dOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    if (this.currentDay == dOfYear){
       
      if (increment) 
      this.dayOpenCount++; 
    } else {
      this.dayOpenCount = 1;
      this.currentDay = dOfYear;
    }
    
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * Static accessor that lets SessionTimerTask reach the shared timerTask.
   */
  public static Runnable getTimerTask(SessionTracker tracker) {
    long start = System.currentTimeMillis();
    Runnable local = tracker.timerTask;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }

    return local;
  }

  /**
   * The session length is read before the day check, and counters are saved before the ReportTask
   * is built, so the persisted and reported counts match.
   */
  private void reportSession() {
    long start = System.currentTimeMillis();

    this.sessionMs = computeSessionMs();

    updateDailyCount(false);

    saveCounters();

    ReportTask task = new ReportTask(this.sessionMs, this.dayOpenCount);

    TaskExecutor.execute(task);

    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * Substring match: an entry such as Splash excludes both SplashActivity and AdSplashActivity.
   */
  private boolean isExcluded(String activityName) {
    long start = System.currentTimeMillis();

    String[] arr = excludedActivities;
    int idx = 0;
    for (; idx < arr.length; ) {
      String excluded = arr[idx];
      if (activityName.contains(excluded)) {
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
        return true;
      }
      idx++;
    }

    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
    return false;
  }

  public static void flushSession(SessionTracker tracker) {
    long start = System.currentTimeMillis();
    tracker.reportSession();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * Integer division truncates, so 185900 ms gives 185 seconds.
   */
  private int getSessionSeconds() {
    long start = System.currentTimeMillis();
    int result = (int)(this.sessionMs / 1000L);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }

    return result;
  }

  /**
   * If the stored day is not today, the count starts at 0, so the first tracked create today
   * raises it to 1 through updateDailyCount.
   */
  private void initCounters() {
    long start = System.currentTimeMillis();
    
    this.prefs = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    
    this.dayOpenCount = this.prefs.getInt(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    
    this.currentDay = this.prefs.getInt(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    
    int doy = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    if (this.currentDay != doy) {

      this.dayOpenCount = 0;
      this.currentDay = doy;
    }
    
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  private boolean hasTimer() {
    long start = System.currentTimeMillis();
    boolean hasTimer = this.timer != null;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
    return hasTimer;
  }

  /**
   * Called right after each updateDailyCount call, in onActivityCreated and reportSession, so the
   * stored values follow every change.
   */
  private void saveCounters() {
    long start = System.currentTimeMillis();
    this.prefs.putInt(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }), this.dayOpenCount);
    this.prefs.putInt(StringDecoder.decode(new byte[] {
    }, new byte[] {
    }), this.currentDay);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * After a pause-triggered run (countingSession true) the session ends by zeroing the start time;
   * otherwise a new session starts now. sessionMs is cleared either way, so the next measurement
   * begins from the new state.
   */
  private void updatePauseState() {
    long start = System.currentTimeMillis();
    if (this.countingSession) {
      this.countingSession = false;
      this.backgroundSince = 0L;
    } else {
      this.backgroundSince = System.currentTimeMillis();
    }
    this.sessionMs = 0L;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  private boolean isTrackedActivity(Activity act) {
    long start = System.currentTimeMillis();
    String canonical = act.getClass().getCanonicalName();
    boolean result = canonical.equals(this.trackedActivityName);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
    return result;
  }

  /**
   * Runs on the main thread after each timer run, posted by SessionTimerTask once the report has
   * been handed off.
   */
  private void onTimerFire() {
    long start = System.currentTimeMillis();
    
    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    
    updatePauseState();
    
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * Example: start 1000000 and now 1185900 gives 185900 ms; a start of 0 gives 0.
   */
  private long computeSessionMs() {
    long start = System.currentTimeMillis();
    long diff = this.backgroundSince == 0L ? 0L : System.currentTimeMillis() - this.backgroundSince;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
    return diff;
  }

  /**
   * Only creations of the tracked activity count; each raises today's count and saves it at once.
   */
  public void onActivityCreated(Activity act) {
    long start = System.currentTimeMillis();
    if (!isTrackedActivity(act)) {
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
      return;
    }
    updateDailyCount(true);
   
    saveCounters();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * When startedCount is zero, execute is called on the timer unless the paused activity is
   * excluded; the excluded case logs a warning and returns before the session-seconds log.
   */
  public void onActivityPaused(Activity activity, int startedCount) {
    long start = System.currentTimeMillis();
    if (!hasTimer()) {
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
      return;
    }
    // Refreshed before the branch so the closing log shows the time up to this pause.
    this.sessionMs = computeSessionMs();
    
    if (startedCount == 0) {
      
      String simpleName = activity.getClass().getSimpleName();
      if (isExcluded(simpleName)) {
        
        Logger2.warn(logTag, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + activity.getClass().getSimpleName());
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
        
        return;
      }
      
      Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
      
      // Tells the next onTimerFire to end the session rather than begin one.
      this.countingSession = true;
      this.timer.execute();
    }

    Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
    }, new byte[] {
    }) + getSessionSeconds() + StringDecoder.decode(new byte[] {
    }, new byte[] {
    }));
    
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  public void onActivityStarted(Activity act, int startedCount) {
    long start = System.currentTimeMillis();
    // The timer is created once, on the first start of the tracked activity; later starts of any
    // activity reuse it.
    if ((this.timer == null) && (isTrackedActivity(act))){

      //start timer then lets calculate time in session
      this.timer = new RepeatingTimer();
      this.timer.schedule(new SessionTimerTask(), this.initialDelayMs, this.periodMs);
      
      Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));

    }
    
    if (hasTimer())
    {
      Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
      }, new byte[] {
      }));
      
      // A nonzero start time means a session is already running, so it is only measured; otherwise
      // a non-excluded activity begins one and calls start on the timer.
      if (this.backgroundSince != 0L){

        this.sessionMs = computeSessionMs();
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }) + getSessionSeconds() + StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));
      }
      else
      {
        String name = act.getClass().getSimpleName();
        if (!isExcluded(name)) {
          this.backgroundSince = System.currentTimeMillis();
          
          if (this.timer != null)
            this.timer.start();
          
          Logger2.infoMessage(logTag, StringDecoder.decode(new byte[] {
          }, new byte[] {
          }));
        }
        else
        {
          Logger2.warn(logTag, StringDecoder.decode(new byte[] {
          }, new byte[] {
          }) + name);
        }
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
  }

  /**
   * Handed to the timer's schedule call; each run reports first, then posts onTimerFire so the
   * reset happens on the main thread after the report is built.
   */
  public class SessionTimerTask implements Runnable {
    /**
     * Private, so only SessionTracker code can create instances.
     */
    private SessionTimerTask() {}
    @Override
    public void run() {
      long start = System.currentTimeMillis();
      flushSession(SessionTracker.this);

      ThreadUtils2.runOnMainThread(SessionTracker.getTimerTask(SessionTracker.this));
      long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1715329322486L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[] {
                  }, new byte[] {
                  }));
        }
    }
  }
}
