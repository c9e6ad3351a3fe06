/*
 * An Observable that also records its observers in its own list, so getObservers can hand them
 * out; java.util.Observable does not offer that. Adding, clearing and notifying each go through
 * the superclass, and adding and clearing keep the list in step. Each method times itself and
 * prints only when the elapsed milliseconds exceed the long constant, so the timing never changes
 * a result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {

    /**
     * Copy of the superclass's observer set, guarded by this object's monitor in the synchronized
     * methods.
     */
    private final List<Observer> observers = new ArrayList<>();

    public synchronized void addObserver(Observer observer) {
        long time = System.currentTimeMillis();
        // The superclass ignores an observer it already holds, and the contains check below keeps
        // this list free of duplicates in the same way.
        super.addObserver(observer);
        if (null == observer) {
            time = System.currentTimeMillis() - time;
            if (time > 1715329322659L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1715329322659L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public synchronized void deleteObservers() {
        long time = System.currentTimeMillis();
        super.deleteObservers();
        // Cleared together with the superclass so getObservers reports none afterwards.
        observers.clear();
        time = System.currentTimeMillis() - time;
        if (time > 1715329322659L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public List<Observer> getObservers() {
        long time = System.currentTimeMillis();
        // Returns the field itself, not a copy, and without synchronization. Callers therefore see
        // later additions, and any change they make alters this registry's list.
        List<Observer> list = observers;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322659L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    public void notifyObservers(Object arg) {
        long time = System.currentTimeMillis();
        // setChanged comes first because Observable.notifyObservers does nothing unless the
        // changed flag is set. Observable clears the flag after notifying, so every call here
        // reaches the registered observers.
        setChanged();
        super.notifyObservers(arg);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322659L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
