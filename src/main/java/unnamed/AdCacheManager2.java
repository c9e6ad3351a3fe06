/*
 * Adapts the cache kept in AdCacheBase to the LoaderCache interface. Each key-taking method
 * prepends a decoded prefix to the caller's key and hands it to a base-class operation such as
 * findLoader2, obtainLoader, clearSlot or hasAvailable; storeLoader gets its prefix by way of
 * addLoader. The lookup methods describe their request with an AdInfo2 builder, so the flags
 * chosen there decide whether a loader may be supplied, preloaded or cached. Each method times its
 * own delegation with the wall clock, and shared state such as loaderSetsByKey and logTag lives in
 * the base class.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Prefixes keys before delegating to the base cache and prints the duration of
 * calls that take longer than a fixed threshold.
 */
public final class AdCacheManager2 extends AdCacheBase implements LoaderCache {

    /**
     * The no-argument constructor appends a decoded suffix to the inherited logTag, while the
     * named constructor below leaves logTag to whatever the superclass sets.
     */
    public AdCacheManager2() {
        logTag += StringDecoder.decode(new byte[] {  }, new byte[] {  });
    }

    public AdCacheManager2(String name) {
        super(name);
    }

    @Override
    public AdLoader findLoader(String key, String secondaryKey,
                               int mode) {
        long startTime = System.currentTimeMillis();
        // Only the primary key is prefixed; secondaryKey and mode reach findLoader2 unchanged.
        AdLoader loader =
                findLoader2(StringDecoder.decode(new byte[] {  },
                        new byte[] {  }) + key, secondaryKey, mode);
        long elapsed = System.currentTimeMillis() - startTime;
        // The slow-call report compares the elapsed wall-clock milliseconds against the constant
        // 1715329322677L. The same check and print recur in every method below, and they are
        // skipped whenever the delegate throws, since no finally block surrounds them.
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return loader;
    }

    @Override
    public String normalizeKey(String key) {
        long startTime = System.currentTimeMillis();
        String prefixedKey = StringDecoder.decode(new byte[] {  },
                new byte[] {  }) + key;
        // The builder starts with a decoded header, so a key that has no loader set yields only
        // that header.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[] {  },
                new byte[] {  }));
        // Reads the inherited map directly with the prefixed key; null means no set was ever
        // stored under it, and the entries section is then omitted.
        ConcurrentSkipListSet<LoaderEntry> entries = loaderSetsByKey.get(prefixedKey);
        if (entries != null) {
            builder.append(StringDecoder.decode(new byte[] {  },
                    new byte[] {  }));
            builder.append(prefixedKey);
            builder.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

            // A ConcurrentSkipListSet iterates in its sorted order and is weakly consistent, so
            // loaders added or removed by other threads during this loop do not cause an
            // exception.
            for (LoaderEntry entry : entries) {
                builder.append(entry.loader.describe());
                // A decoded separator follows each loader's description, including the last one.
                builder.append(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public void clearPosition(String key) {
        long startTime = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void storeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates with the raw key to this class's addLoader, which both marks the loader cached
        // and adds the prefix; prefixing here as well would apply the prefix twice.
        addLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void addSubCache(String key, AdLoaderStore store) {
        long startTime = System.currentTimeMillis();
        // The source store is queried with the caller's unprefixed key, and only the destination
        // key in this cache gets the prefix.
        putLoaders(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key, store.getEntriesFor(key));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public AdLoader[] getLoaders(String key,
                                 @Nullable AdLoader loader,
                                 boolean preload) {
        long startTime = System.currentTimeMillis();
        // The request is enabled, carries no slot id or source name, passes the caller's optional
        // loader and preload flag, and always asks for caching; obtainTwoLoaders supplies the
        // array that is returned.
        AdLoader[] loaders = obtainTwoLoaders(
                AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key)
                        .withEnabled(true)
                        .withSlotId(null)
                        .withSourceName(null)
                        .withLoader(loader)
                        .withPreload(preload)
                        .withCacheable(true)
                        .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        return loaders;
    }

    @Override
    public int getLoaderCount(String key,
                              boolean flag) {
        long startTime = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[] {  },
                new byte[] {  }) + key, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return count;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Despite its name, putLoader takes the given loader out of the prefixed slot through
        // removeLoader; it does not insert anything.
        removeLoader(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void addLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is flagged as cached before the base class sees it, so the flag is already
        // set when the loader goes into the prefixed slot.
        loader.markCached();
        addLoader2(StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public AdLoader getLoader(String key,
                              boolean cacheable) {
        long startTime = System.currentTimeMillis();
        // No caller loader is offered and preload is off, so only the cacheable argument varies
        // between calls.
        AdLoader loader = obtainLoader(
                AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key)
                        .withEnabled(true)
                        .withLoader(null)
                        .withPreload(false)
                        .withCacheable(cacheable)
                        .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return loader;
    }

    @Override
    public Set<LoaderEntry> getEntries(String key,
                                       boolean flag) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> entries = getSlot(StringDecoder.decode(new byte[] {  },
                new byte[] {  }) + key, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return entries;
    }

    @Override
    public AdLoader peekLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoader, this request is disabled and leaves cacheable at the builder's
        // default; these two settings are the only differences between the requests.
        AdLoader loader = obtainLoader(
                AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key)
                        .withEnabled(false)
                        .withLoader(null)
                        .withPreload(false)
                        .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return loader;
    }

    @Override
    public void onSlotEmpty(int position) {
        long startTime = System.currentTimeMillis();
        // Zero and negative positions skip the debug log and the preload, and only the timing
        // runs. For example, position 3 logs and then calls preload("3", "").
        if (position > 0) {
            Logger2
                    .debugSplit(logTag,
                            StringDecoder.decode(new byte[] {  },
                                    new byte[] {  }) +
                                    position + StringDecoder.decode(new byte[] {  },
                                    new byte[] {  }));
            // The position goes to the singleton loader as its decimal string, with an empty
            // second argument.
            EcpmPositionLoader.getInstance().preload(String.valueOf(position), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getSortedGroups() {
        long startTime = System.currentTimeMillis();
        // The base slots are returned as a raw Collection, so the conversion to the wildcard
        // SortedSet type happens unchecked.
        Collection groups = getAllSlots();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return groups;
    }

    @Override
    public Set<LoaderEntry> getEntriesFor(String key) {
        long startTime = System.currentTimeMillis();
        // This is the one-argument getLoaders inherited from the base class, which is separate
        // from the three-argument getLoaders above that builds an AdInfo2.
        Set<LoaderEntry> entries = getLoaders(StringDecoder.decode(new byte[] {  },
                new byte[] {  }) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return entries;
    }

    @Override
    public AdLoader findLoader(String key,
                                @Nullable AdLoader loader,
                                boolean preload,
                                boolean cacheable) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoader and peekLoader, this overload lets the caller set the supplied loader,
        // the preload flag and the cacheable flag all at once, with the request always enabled.
        AdLoader result = obtainLoader(
                AdInfo2.AdInfoBuilder.create(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + key)
                        .withEnabled(true)
                        .withLoader(loader)
                        .withPreload(preload)
                        .withCacheable(cacheable)
                        .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public boolean hasLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Answers from hasAvailable on the prefixed key, so the result refers only to loaders
        // stored through this prefixing layer.
        boolean available = hasAvailable(StringDecoder.decode(new byte[] {  },
                new byte[] {  }) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322677L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return available;
    }
}
