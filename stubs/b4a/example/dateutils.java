/* Stand-in for the DateUtils library class, written for this project: the app names it and calls nothing of it. */
package b4a.example;

public class dateutils {
}
