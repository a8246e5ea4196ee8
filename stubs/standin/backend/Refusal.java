package standin.backend;

/** A request the stand-in refuses: answered as {"status":status,"msg":msg} (plus data when given). */
public class Refusal extends Exception {

    final int status;
    final Object data;

    public Refusal(String msg) {
        this(0, msg, null);
    }

    public Refusal(int status, String msg, Object data) {
        super(msg);
        this.status = status;
        this.data = data;
    }
}
