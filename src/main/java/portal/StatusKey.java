package portal;

public class StatusKey {

    int direction;
    int type;

    public StatusKey(int type , int direction) {
        this.type=type;
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }

    public String toString() {
        return new StringBuffer().append("type: ").append(type).append(" direction:").append(direction).toString();
    }

    /**
     * Compares type and direction only. A null argument throws NullPointerException.
     */
    public boolean isSameAs(StatusKey statusKey) {
        if (statusKey.direction==direction && statusKey.type==type) {
            return true;
        }
        return false;
    }

}
