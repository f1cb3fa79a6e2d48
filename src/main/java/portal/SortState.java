package portal;

/**
 * A sort choice of the titles list: what to sort by (0 release date, 1 content date, 2 name, -1 none)
 * and the direction (0 newest or A-Z first, any other value the reverse).
 */
public class SortState {
    private int type;
    private int direction;

    public SortState(int type, int direction) {
        this.type = type;
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }
}
