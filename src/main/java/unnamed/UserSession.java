/*
 * Mutable holder for a user id, ticket and session key, set and read through plain accessors
 * without validation, so each field stays null until its setter runs.
 */
package unnamed;

public class UserSession {
    private String userId;
    private String ticket;
    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUserId() {
        return userId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
