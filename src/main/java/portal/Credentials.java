/*
 * Stores a username and password; each setter replaces the value held before.
 */
package portal;

public class Credentials {
    private String username;
    private String password;

    public void setUsername(String name) {
        username = name;
    }

    public void setPassword(String pass) {
        password = pass;
    }
}
