/*
 * Callbacks a task uses to report progress text and completion, optionally with an error.
 */
package unnamed;

public  interface TaskListener {



    void complete();

    void complete(String errorMessage);

    void setProgressData(String value);
}
