/*
 * Routes login results to LoginCallback2 listeners through one of two dispatchers picked by
 * getDispatcher: one notifies only a list, the other a primary callback first and then its list.
 * Both handle onAuthError alike: an active Book with zero page count is delivered at once, a
 * zero-count inactive one is first passed to UserService.updateBook and delivered from its success
 * or error callback, and anything else, with null replaced by a page count of -1, is delivered
 * directly. Each auth delivery empties the list, while onResp forwards without clearing. The lists
 * are the caller's own objects, held without copying.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerHub {

    /**
     * Wraps tempListeners; returned for from == 1 and for every other value except 2.
     */
    private final LoginCallback2 listDispatcher;
    /**
     * Wraps the primary callback and listeners; returned only for from == 2.
     */
    private final LoginCallback2 primaryDispatcher;


    /**
     * Both dispatchers keep the passed lists themselves, so entries added to them later are still
     * notified, and each auth delivery empties the caller's list.
     */
    public ListenerHub(List<LoginCallback2> listeners, List<LoginCallback2> tempListeners, LoginCallback2 primary) {
        this.listDispatcher = new ListDispatcher(tempListeners);
        this.primaryDispatcher = new PrimaryFirstDispatcher(primary, listeners);
    }

    /**
     * Picks by from: 2 gives the primary-first dispatcher, while 1 or any other value, such as 0
     * or 3, gives the list-only one.
     */
    public LoginCallback2 getDispatcher(int from) {

        long _start = System.currentTimeMillis();
        if (from == 1) {
            LoginCallback2 _res = this.listDispatcher;
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _res;
        } else if (from == 2) {
            LoginCallback2 _res = this.primaryDispatcher;
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _res;
        }
        LoginCallback2 _res = this.listDispatcher;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1715329322250L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _res;
    }


    /**
     * The shown code never reassigns or clears primary, so the primary receives every result while
     * list entries are dropped after the next auth delivery.
     */
    public static final class PrimaryFirstDispatcher implements LoginCallback2 {
        private final List<LoginCallback2> listeners;
        private LoginCallback2 primary;


        public PrimaryFirstDispatcher(LoginCallback2 listener2, List<LoginCallback2> list) {
            this.listeners = list;
            this.primary = listener2;
        }


        /**
         * Calls onAuthError on primary, then on each non-null list entry in list order, and
         * finally empties the list; null entries are skipped, then removed by the clear.
         */
        private void dispatchResult(Book book) {

            long _start = System.currentTimeMillis();
            if (this.primary != null) {
                this.primary.onAuthError(book);

            }

            for (LoginCallback2 loginCallback2Activity : this.listeners) {
                if (loginCallback2Activity != null) {
                    loginCallback2Activity.onAuthError(book);
                }

            }
            // Clearing after the loop makes list registrations one-shot for auth results; removing
            // entries inside the for-each loop would instead break its iteration.
            this.listeners.clear();
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Maps a request failure to a Book: a YGServerError gives its error code as page count,
         * any other VolleyError gives -1, and the error message becomes the author. Example: a
         * Volley TimeoutError yields page count -1.
         */
        private void dispatchError(VolleyError volleyError) {

            long _start = System.currentTimeMillis();
            Book book = new Book();
            if (volleyError instanceof YGServerError) {
                book.setPageCount(((YGServerError) volleyError).getErrorCode());
            } else {
                book.setPageCount(-1);
            }
            book.setAuthor(volleyError.getMessage());
            dispatchResult(book);
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the fetched user info, then delivers the Book that went into updateBook, not
         * anything built from userInfo.
         */
        private void dispatchUserInfo(Book book, UserInfo userInfo) {

            long _start = System.currentTimeMillis();
            Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(book);
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * An active Book with zero page count is delivered at once; zero but inactive calls
         * updateBook and returns, leaving delivery to its callbacks; any other Book is delivered
         * now. Example: page count 5 goes straight to listeners, and null becomes a Book with page
         * count -1.
         */
        @Override
        public void onAuthError(Book book) {

            long _start = System.currentTimeMillis();
            if (book != null && book.isPageCountZero()) {
                if (book.isActive()) {
                    dispatchResult(book);
                    long _end = System.currentTimeMillis();
                    if (_end - _start > 1715329322250L) {
                        System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // book is reassigned in the else branch, so the lambda needs this effectively
                // final copy to capture.
                Book finalBook = book;
                ComponentRegistry.get(UserService.class).updateBook(book, userInfo -> dispatchUserInfo(finalBook, userInfo), volleyError -> dispatchError(volleyError));
            } else {
                // Listeners always receive a non-null Book; -1 matches the page count used for
                // non-server errors.
                if (book == null) {
                    book = new Book();
                    book.setPageCount(-1);
                    book.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(book);
            }
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Discards the info: neither primary nor the list is notified.
         */
        @Override
        public void onUserInfo(UserInfo info) {

            long _start = System.currentTimeMillis();
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards to primary, then to non-null list entries, but leaves the list intact, so those
         * entries still get their auth result later.
         */
        @Override
        public void onResp(BaseResp baseResp) {

            long _start = System.currentTimeMillis();
            if (this.primary != null) {
                this.primary.onResp(baseResp);
            }

            for (LoginCallback2 loginCallback2Activity : this.listeners) {
                if (loginCallback2Activity != null) {
                    loginCallback2Activity.onResp(baseResp);
                }

            }
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Behaves like PrimaryFirstDispatcher without a primary: only its list is notified, and each
     * auth delivery empties it.
     */
    public static final class ListDispatcher implements LoginCallback2 {
        private final List<LoginCallback2> listeners;


        public ListDispatcher(List<LoginCallback2> list) {
            this.listeners = list;
        }


        /**
         * Calls onAuthError on each non-null entry, then clears the list so each registration gets
         * one auth result.
         */
        private void dispatchResult(Book book) {

            long _start = System.currentTimeMillis();

            for (LoginCallback2 loginCallback2Activity : this.listeners) {
                if (loginCallback2Activity != null) {
                    loginCallback2Activity.onAuthError(book);
                }

            }
            this.listeners.clear();
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same mapping as the other dispatcher: the YGServerError code or -1 as page count, the
         * message as author.
         */
        private void dispatchError(VolleyError volleyError) {

            long _start = System.currentTimeMillis();
            Book book = new Book();
            if (volleyError instanceof YGServerError) {
                book.setPageCount(((YGServerError) volleyError).getErrorCode());
            } else {
                book.setPageCount(-1);
            }
            book.setAuthor(volleyError.getMessage());
            dispatchResult(book);
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchUserInfo(Book book, UserInfo userInfo) {

            long _start = System.currentTimeMillis();
            Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(book);
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Same three-way branching as PrimaryFirstDispatcher.onAuthError; in the zero-count
         * inactive case the list is only notified from the updateBook callbacks.
         */
        @Override
        public void onAuthError(Book book) {

            long _start = System.currentTimeMillis();
            if (book != null && book.isPageCountZero()) {
                if (book.isActive()) {
                    dispatchResult(book);
                    long _end = System.currentTimeMillis();
                    if (_end - _start > 1715329322249L) {
                        System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Needed because book is reassigned in the else branch, and the lambda can capture
                // only an effectively final variable.
                Book finalBook = book;
                ComponentRegistry.get(UserService.class).updateBook(book, userInfo -> dispatchUserInfo(finalBook, userInfo), volleyError -> dispatchError(volleyError));
            } else {
                if (book == null) {
                    book = new Book();
                    book.setPageCount(-1);
                    book.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(book);
            }
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322249L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo info) {

            long _start = System.currentTimeMillis();
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322249L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards to each non-null entry without clearing, unlike auth results.
         */
        @Override
        public void onResp(BaseResp baseResp) {

            long _start = System.currentTimeMillis();

            for (LoginCallback2 loginCallback2Activity : this.listeners) {
                if (loginCallback2Activity != null) {
                    loginCallback2Activity.onResp(baseResp);
                }

            }
            long _end = System.currentTimeMillis();
            if (_end - _start > 1715329322250L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
