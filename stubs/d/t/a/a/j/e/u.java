// Stand-in for DBFlow 4's OperatorGroup under the short names the code calls (d.t.a.a.j.e.u;
// m1 = clause, j1 = and): no registry serves DBFlow. Conditions joined by AND, values kept apart
// as query parameters.
package d.t.a.a.j.e;

import java.util.ArrayList;
import java.util.List;

public class u {
    private final StringBuilder query = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public u(String condition, String... args) {
        query.append(condition);
        for (String arg : args) {
            this.args.add(arg);
        }
    }

    public static u m1() {
        return new u("");
    }

    public u j1(u condition) {
        if (condition.query.length() > 0) {
            query.append(query.length() > 0 ? " AND " : "").append(condition.query);
            args.addAll(condition.args);
        }
        return this;
    }

    public String getQuery() {
        return query.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
