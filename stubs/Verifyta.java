/*
 * STAND-IN for UPPAAL's verifyta (the UPPAAL model checker), which cannot be installed here.
 * It is not UPPAAL. It understands the subset of UPPAAL that ReTiVer writes: global and template declarations
 * of bool, chan and clock; templates without parameters; locations with invariants; transitions with guard,
 * synchronisation and assignment labels; the system line; queries of the form E<> expr.
 * It searches the product of the processes' locations breadth-first. Bool variables are honoured in guards,
 * invariants and assignments; a clock constraint is taken as satisfiable (clocks are not tracked).
 * A c! edge fires together with a c? edge of another process; edges without synchronisation fire alone.
 * On success it writes the path to <prefix>N.xml (N = number of the query) when -X <prefix> is given:
 *
 * <trace>
 *   <system>
 *     <process id="0" name="proc_T">
 *       <location id="proc_T.L"/>            one per location the process visits, in order of first visit
 *       <edge><guard>x&lt;=5 &amp;&amp; _F</guard></edge>   one per edge taken, in order; guard "1" if none
 *     </process>
 *   </system>
 *   <location_vector id="0" locations="proc_T.L proc_U.M"/>   one per state of the path
 *   <transition from="0" to="1" edges="proc_T.L->proc_T.K"/>    one per step of the path
 * </trace>
 *
 * Run as: java Verifyta.java [-t 0|1] [-y] [-X prefix] MODEL.xml QUERY.q
 */

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Verifyta {

    static final String USAGE = "Usage: verifyta [OPTION]... MODEL.xml QUERY.q";

    static class ModelError extends RuntimeException {
        ModelError(String message) {
            super(message);
        }
    }

    static class Edge {
        int source, target;
        String guard = "", sync = null, assign = "";
    }

    static class Proc {
        String name;
        List<String> locNames = new ArrayList<>();
        List<String> invariants = new ArrayList<>();
        List<Edge> edges = new ArrayList<>();
        int init;
        Map<String, Integer> localBools = new HashMap<>();
        Set<String> localClocks = new HashSet<>();
    }

    static class Template {
        Element element;
        Map<String, Integer> bools = new HashMap<>();
        Set<String> clocks = new HashSet<>();
        List<Boolean> boolInit = new ArrayList<>();
    }

    static class State {
        int[] locs;
        boolean[] vars;
        State parent;
        List<int[]> step; // {process, edge index} pairs that led here

        String key() {
            return Arrays.toString(locs) + Arrays.toString(vars);
        }
    }

    // ------------------------------------------------------------------ the system
    static List<Proc> procs = new ArrayList<>();
    static Map<String, Integer> globalBools = new HashMap<>();
    static Set<String> globalClocks = new HashSet<>();
    static Set<String> channels = new HashSet<>();
    static List<Boolean> boolInit = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println(USAGE);
            System.out.println("Type 'verifyta -help' for the options.");
            System.exit(2);
        }
        String traceKind = null;
        boolean printTrace = false;
        String prefix = null;
        List<String> files = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("-h") || a.equals("-help") || a.equals("--help")) {
                printHelp();
                return;
            } else if (a.startsWith("-t")) {
                traceKind = a.length() > 2 ? a.substring(2).trim() : (i + 1 < args.length ? args[++i] : "");
                if (!traceKind.equals("0") && !traceKind.equals("1")) {
                    // Real verifyta also offers -t 2 for the fastest trace, which this stub
                    // rejects. Because the search here is always breadth-first, -t 0 and -t 1 both
                    // yield a path with the fewest steps, whereas real -t 0 gives just some trace.
                    fail("option -t " + traceKind + " is not supported by this stand-in (only 0 and 1)");
                }
            } else if (a.equals("-y")) {
                printTrace = true;
            } else if (a.startsWith("-X")) {
                // like getopt: the prefix is everything after -X, or the next argument
                prefix = a.length() > 2 ? a.substring(2) : (i + 1 < args.length ? args[++i] : null);
                if (prefix == null) {
                    fail("option -X needs a prefix");
                }
            } else if (a.startsWith("-") && a.length() > 1) {
                fail("unknown option " + a + "\n" + USAGE);
            } else {
                files.add(a);
            }
        }
        if (files.size() != 2) {
            fail("expected a model file and a query file\n" + USAGE);
        }
        try {
            readModel(new File(files.get(0)));
            checkExpressions();
            List<String> lines = Files.readAllLines(Paths.get(files.get(1)), StandardCharsets.UTF_8);
            int formula = 0;
            for (int n = 0; n < lines.size(); n++) {
                String q = lines.get(n).trim();
                if (q.isEmpty() || q.startsWith("//")) {
                    continue;
                }
                formula++;
                System.out.println("Verifying formula " + formula + " at " + files.get(1) + ":" + (n + 1));
                // UPPAAL's verifyta also checks A[], A<>, E[] and leads-to (-->) queries. This
                // stub stops with an error on any query that does not start with E<>.
                if (!q.startsWith("E<>")) {
                    fail("only queries of the form E<> expr are supported by this stand-in: " + q);
                }
                State goal = search(q.substring(3));
                if (goal == null) {
                    System.out.println(" -- Formula is NOT satisfied.");
                    continue;
                }
                System.out.println(" -- Formula is satisfied.");
                List<State> path = new ArrayList<>();
                for (State s = goal; s != null; s = s.parent) {
                    path.add(0, s);
                }
                if (printTrace && traceKind != null) {
                    printPath(path);
                }
                if (prefix != null && traceKind != null) {
                    Files.write(Paths.get(prefix + formula + ".xml"), traceXml(path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (ModelError e) {
            fail(e.getMessage());
        }
    }

    static void fail(String message) {
        System.out.println("[error] " + message);
        System.exit(1);
    }

    static void printHelp() {
        System.out.println(USAGE);
        System.out.println("(stand-in for UPPAAL's verifyta: breadth-first reachability over locations and bool variables)");
        System.out.println("Options:");
        System.out.println("  -h, -help     print these options");
        System.out.println("  -t <0|1>      generate a diagnostic trace: 0 some trace, 1 shortest trace");
        System.out.println("  -y            print the diagnostic trace on the output");
        System.out.println("  -X <prefix>   write diagnostic traces as XML to <prefix>1.xml, <prefix>2.xml, ...");
    }

    // ------------------------------------------------------------------ reading the model

    static void readModel(File file) throws Exception {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // UPPAAL files name their DTD by URL; there is no network here, and it is not needed
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            doc = factory.newDocumentBuilder().parse(file);
        } catch (Exception e) {
            throw new ModelError(file + ": cannot read the model: " + e.getMessage());
        }
        Element nta = doc.getDocumentElement();
        declare(text(child(nta, "declaration")), globalBools, globalClocks, boolInit);

        Map<String, Template> templates = new HashMap<>();
        for (Element t : children(nta, "template")) {
            Template template = new Template();
            template.element = t;
            if (!text(child(t, "parameter")).isEmpty()) {
                // UPPAAL instantiates parameterised templates. This stub stops on any non-empty
                // parameter element.
                throw new ModelError("template parameters are not supported by this stand-in");
            }
            declare(text(child(t, "declaration")), template.bools, template.clocks, template.boolInit);
            templates.put(text(child(t, "name")), template);
        }

        // system: instantiations "P = T();" and "system P, Q;"
        Map<String, String> instances = new HashMap<>();
        List<String> systemNames = null;
        StringBuilder otherDeclarations = new StringBuilder();
        for (String stmt : stripComments(text(child(nta, "system"))).split(";")) {
            stmt = stmt.trim();
            Matcher inst = Pattern.compile("(\\w+)\\s*(?::?=)\\s*(\\w+)\\s*\\(\\s*\\)").matcher(stmt);
            if (stmt.isEmpty()) {
                continue;
            } else if (inst.matches()) {
                instances.put(inst.group(1), inst.group(2));
            } else if (stmt.startsWith("system ")) {
                systemNames = new ArrayList<>();
                for (String n : stmt.substring(7).split(",")) {
                    systemNames.add(n.trim());
                }
            } else {
                otherDeclarations.append(stmt).append(";");
            }
        }
        declare(otherDeclarations.toString(), globalBools, globalClocks, boolInit);
        if (systemNames == null) {
            throw new ModelError("no system line in the model");
        }
        for (String name : systemNames) {
            Template template = templates.get(instances.getOrDefault(name, name));
            if (template == null) {
                throw new ModelError("unknown process or template in the system line: " + name);
            }
            procs.add(makeProcess(name, template));
        }
    }

    static Proc makeProcess(String name, Template template) {
        Proc p = new Proc();
        p.name = name;
        for (Map.Entry<String, Integer> b : template.bools.entrySet()) {
            p.localBools.put(b.getKey(), boolInit.size() + b.getValue());
        }
        boolInit.addAll(template.boolInit);
        p.localClocks = template.clocks;
        Map<String, Integer> ids = new HashMap<>();
        // Only a location's name and invariant label are read here, so urgent and committed
        // markers have no effect. In UPPAAL no time may pass in such locations, and a committed
        // location forces the next transition to involve a committed process.
        for (Element l : children(template.element, "location")) {
            ids.put(l.getAttribute("id"), p.locNames.size());
            String locName = text(child(l, "name"));
            p.locNames.add(locName.isEmpty() ? l.getAttribute("id") : locName);
            String invariant = "";
            for (Element label : children(l, "label")) {
                if (label.getAttribute("kind").equals("invariant")) {
                    invariant = text(label);
                }
            }
            p.invariants.add(invariant);
        }
        Element init = child(template.element, "init");
        if (init == null || !ids.containsKey(init.getAttribute("ref"))) {
            throw new ModelError("process " + name + " has no initial location");
        }
        p.init = ids.get(init.getAttribute("ref"));
        for (Element t : children(template.element, "transition")) {
            Edge e = new Edge();
            String source = child(t, "source") == null ? "" : child(t, "source").getAttribute("ref");
            String target = child(t, "target") == null ? "" : child(t, "target").getAttribute("ref");
            if (!ids.containsKey(source) || !ids.containsKey(target)) {
                throw new ModelError("EXCEPTION: Missing reference to a location in a transition of " + name);
            }
            e.source = ids.get(source);
            e.target = ids.get(target);
            for (Element label : children(t, "label")) {
                String kind = label.getAttribute("kind");
                if (kind.equals("guard")) {
                    e.guard = text(label);
                } else if (kind.equals("assignment")) {
                    e.assign = text(label);
                } else if (kind.equals("synchronisation")) {
                    if (e.sync != null) {
                        throw new ModelError("a transition of " + name + " has more than one synchronisation label");
                    }
                    e.sync = text(label).replaceAll("\\s+", "");
                    String chan = e.sync.substring(0, Math.max(0, e.sync.length() - 1));
                    if (!(e.sync.endsWith("!") || e.sync.endsWith("?")) || !channels.contains(chan)) {
                        throw new ModelError("undeclared channel in synchronisation " + e.sync + " of " + name);
                    }
                }
            }
            p.edges.add(e);
        }
        return p;
    }

    /** Reads declarations of bool, chan and clock; anything else is beyond this stand-in. */
    static void declare(String declarations, Map<String, Integer> bools, Set<String> clocks, List<Boolean> init) {
        for (String stmt : stripComments(declarations).split(";")) {
            stmt = stmt.trim().replaceAll("\\s+", " ");
            if (stmt.isEmpty()) {
                continue;
            }
            // An urgent channel is accepted but behaves like an ordinary one here. A broadcast
            // channel starts with "broadcast " and therefore falls through to the error below,
            // unlike in UPPAAL, which supports both.
            if (stmt.startsWith("chan ") || stmt.startsWith("urgent chan ")) {
                for (String n : stmt.substring(stmt.indexOf("chan ") + 5).split(",")) {
                    channels.add(n.trim());
                }
            } else if (stmt.startsWith("clock ")) {
                for (String n : stmt.substring(6).split(",")) {
                    clocks.add(n.trim());
                }
            } else if (stmt.startsWith("bool ")) {
                for (String item : stmt.substring(5).split(",")) {
                    String[] parts = item.split("=", 2);
                    boolean value = parts.length > 1 && truth(new Expr(parts[1], -1, null).parse());
                    bools.put(parts[0].trim(), init.size());
                    init.add(value);
                }
            } else {
                // UPPAAL also accepts int, const, arrays, typedefs and functions. This stub throws
                // for any declaration other than bool, chan and clock.
                throw new ModelError("declaration not supported by this stand-in: " + stmt);
            }
        }
    }

    // ------------------------------------------------------------------ the search

    static State initialState() {
        State start = new State();
        start.locs = new int[procs.size()];
        for (int i = 0; i < procs.size(); i++) {
            start.locs[i] = procs.get(i).init;
        }
        start.vars = new boolean[boolInit.size()];
        for (int i = 0; i < start.vars.length; i++) {
            start.vars[i] = boolInit.get(i);
        }
        return start;
    }

    /** Like UPPAAL, checks every invariant, guard and assignment before the search, whatever the query. */
    static void checkExpressions() {
        State s = initialState();
        for (int i = 0; i < procs.size(); i++) {
            for (String inv : procs.get(i).invariants) {
                if (!inv.isEmpty()) {
                    new Expr(inv, i, s).parse();
                }
            }
            for (Edge e : procs.get(i).edges) {
                enabled(i, e, s);
                assign(i, e.assign, initialState());
            }
        }
    }

    static State search(String query) {
        State start = initialState();
        if (!invariantsHold(start)) {
            return null;
        }
        ArrayDeque<State> queue = new ArrayDeque<>();
        Set<String> seen = new HashSet<>();
        queue.add(start);
        seen.add(start.key());
        while (!queue.isEmpty()) {
            State s = queue.poll();
            if (truth(new Expr(query, -1, s).parse())) {
                return s;
            }
            for (State next : successors(s)) {
                if (seen.add(next.key())) {
                    queue.add(next);
                }
            }
        }
        return null;
    }

    static List<State> successors(State s) {
        List<State> result = new ArrayList<>();
        for (int i = 0; i < procs.size(); i++) {
            List<Edge> edges = procs.get(i).edges;
            for (int a = 0; a < edges.size(); a++) {
                Edge e = edges.get(a);
                if (e.source != s.locs[i] || !enabled(i, e, s)) {
                    continue;
                }
                if (e.sync == null) {
                    add(result, s, new int[][]{{i, a}});
                } else if (e.sync.endsWith("!")) {
                    String partner = e.sync.substring(0, e.sync.length() - 1) + "?";
                    for (int j = 0; j < procs.size(); j++) {
                        List<Edge> others = procs.get(j).edges;
                        for (int b = 0; j != i && b < others.size(); b++) {
                            Edge f = others.get(b);
                            if (f.source == s.locs[j] && partner.equals(f.sync) && enabled(j, f, s)) {
                                add(result, s, new int[][]{{i, a}, {j, b}});
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    static boolean enabled(int proc, Edge e, State s) {
        return e.guard.isEmpty() || truth(new Expr(e.guard, proc, s).parse());
    }

    /** Takes the edges (sender first), applies their assignments, keeps the result if the invariants hold. */
    static void add(List<State> result, State s, int[][] step) {
        State next = new State();
        next.locs = s.locs.clone();
        next.vars = s.vars.clone();
        next.parent = s;
        next.step = Arrays.asList(step);
        for (int[] pe : step) {
            Edge e = procs.get(pe[0]).edges.get(pe[1]);
            next.locs[pe[0]] = e.target;
            assign(pe[0], e.assign, next);
        }
        if (invariantsHold(next)) {
            result.add(next);
        }
    }

    static void assign(int proc, String assignments, State s) {
        for (String a : assignments.split(",")) {
            if (a.trim().isEmpty()) {
                continue;
            }
            Matcher m = Pattern.compile("\\s*(\\w+)\\s*:?=([^=].*)").matcher(a);
            if (!m.matches()) {
                throw new ModelError("assignment not supported by this stand-in: " + a.trim());
            }
            String var = m.group(1);
            Integer index = boolIndex(proc, var);
            if (index != null) {
                s.vars[index] = truth(new Expr(m.group(2), proc, s).parse());
            } else if (!isClock(proc, var)) {
                throw new ModelError("assignment to an undeclared variable: " + var);
            }
        }
    }

    static boolean invariantsHold(State s) {
        for (int i = 0; i < procs.size(); i++) {
            String inv = procs.get(i).invariants.get(s.locs[i]);
            if (!inv.isEmpty() && !truth(new Expr(inv, i, s).parse())) {
                return false;
            }
        }
        return true;
    }

    static Integer boolIndex(int proc, String name) {
        if (proc >= 0 && procs.get(proc).localBools.containsKey(name)) {
            return procs.get(proc).localBools.get(name);
        }
        return globalBools.get(name);
    }

    static boolean isClock(int proc, String name) {
        return globalClocks.contains(name) || (proc >= 0 && procs.get(proc).localClocks.contains(name));
    }

    // ------------------------------------------------------------------ expressions

    static final Object CLOCK = new Object(); // a value built from a clock: any comparison with it is satisfiable

    static boolean truth(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Long) {
            return (Long) v != 0;
        }
        return true;
    }

    static long number(Object v) {
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        return (Long) v;
    }

    /** Recursive-descent evaluator: || && ! == != < <= > >= + - over bools, integers and clocks. */
    static class Expr {
        final List<String> tokens = new ArrayList<>();
        final int proc;
        final State state;
        int pos = 0;

        Expr(String text, int proc, State state) {
            this.proc = proc;
            this.state = state;
            Matcher m = Pattern.compile("\\s*(\\d+|[A-Za-z_]\\w*(?:\\.\\w+)?|&&|\\|\\||==|!=|<=|>=|[()!<>+-])").matcher(text);
            int at = 0;
            while (at < text.length() && m.find(at) && m.start() == at) {
                tokens.add(m.group(1));
                at = m.end();
            }
            // Anything the tokenizer cannot read stops the run, for example *, /, ?: or array
            // indexing, all of which UPPAAL evaluates.
            if (!text.substring(at).trim().isEmpty()) {
                throw new ModelError("expression not supported by this stand-in: " + text.trim());
            }
        }

        Object parse() {
            Object v = or();
            if (pos != tokens.size()) {
                throw new ModelError("syntax error near '" + tokens.get(pos) + "'");
            }
            return v;
        }

        boolean accept(String... ops) {
            if (pos < tokens.size() && Arrays.asList(ops).contains(tokens.get(pos))) {
                pos++;
                return true;
            }
            return false;
        }

        Object or() {
            Object v = and();
            while (accept("||", "or")) {
                boolean right = truth(and());
                v = truth(v) || right;
            }
            return v;
        }

        Object and() {
            Object v = equality();
            while (accept("&&", "and")) {
                boolean right = truth(equality());
                v = truth(v) && right;
            }
            return v;
        }

        Object equality() {
            Object v = relation();
            while (pos < tokens.size() && (tokens.get(pos).equals("==") || tokens.get(pos).equals("!="))) {
                boolean equal = tokens.get(pos++).equals("==");
                Object right = relation();
                // UPPAAL tracks clocks symbolically and can find a clock constraint unsatisfiable.
                // Here any equality with a clock on either side is simply true, so guards and
                // invariants over clocks never block a step. As a result, a location UPPAAL finds
                // unreachable may be reported reachable.
                v = (v == CLOCK || right == CLOCK) ? Boolean.TRUE : (number(v) == number(right)) == equal;
            }
            return v;
        }

        Object relation() {
            Object v = sum();
            while (pos < tokens.size() && Arrays.asList("<", "<=", ">", ">=").contains(tokens.get(pos))) {
                String op = tokens.get(pos++);
                Object right = sum();
                // The same holds for orderings: x <= 5 and x > 5 are both true here when x is a
                // clock, whereas in UPPAAL they cannot hold together.
                if (v == CLOCK || right == CLOCK) {
                    v = Boolean.TRUE;
                } else {
                    long l = number(v), r = number(right);
                    v = op.equals("<") ? l < r : op.equals("<=") ? l <= r : op.equals(">") ? l > r : l >= r;
                }
            }
            return v;
        }

        Object sum() {
            Object v = unary();
            while (pos < tokens.size() && (tokens.get(pos).equals("+") || tokens.get(pos).equals("-"))) {
                boolean plus = tokens.get(pos++).equals("+");
                Object right = unary();
                v = (v == CLOCK || right == CLOCK) ? CLOCK : Long.valueOf(plus ? number(v) + number(right) : number(v) - number(right));
            }
            return v;
        }

        Object unary() {
            if (accept("!", "not")) {
                return !truth(unary());
            }
            if (accept("-")) {
                Object v = unary();
                return v == CLOCK ? CLOCK : Long.valueOf(-number(v));
            }
            return primary();
        }

        Object primary() {
            if (pos >= tokens.size()) {
                throw new ModelError("unexpected end of expression");
            }
            String t = tokens.get(pos++);
            if (t.equals("(")) {
                Object v = or();
                if (!accept(")")) {
                    throw new ModelError("missing )");
                }
                return v;
            }
            if (Character.isDigit(t.charAt(0))) {
                return Long.valueOf(t);
            }
            if (t.equals("true") || t.equals("false")) {
                return Boolean.valueOf(t);
            }
            if (t.contains(".")) { // proc.Location, as in queries
                String[] pl = t.split("\\.");
                for (int i = 0; i < procs.size(); i++) {
                    if (procs.get(i).name.equals(pl[0]) && procs.get(i).locNames.contains(pl[1])) {
                        return state != null && procs.get(i).locNames.get(state.locs[i]).equals(pl[1]);
                    }
                }
                throw new ModelError("unknown location " + t);
            }
            Integer index = boolIndex(proc, t);
            if (index != null) {
                if (state == null) {
                    throw new ModelError("a bool initialiser refers to the variable " + t);
                }
                return state.vars[index];
            }
            if (isClock(proc, t)) {
                return CLOCK;
            }
            throw new ModelError("undeclared identifier " + t);
        }
    }

    // ------------------------------------------------------------------ output of the path

    static String locationId(int proc, int loc) {
        return procs.get(proc).name + "." + procs.get(proc).locNames.get(loc);
    }

    static String vector(State s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < procs.size(); i++) {
            b.append(i > 0 ? " " : "").append(locationId(i, s.locs[i]));
        }
        return b.toString();
    }

    static String stepText(State s) {
        StringBuilder b = new StringBuilder();
        for (int[] pe : s.step) {
            Edge e = procs.get(pe[0]).edges.get(pe[1]);
            b.append(b.length() > 0 ? " " : "").append(locationId(pe[0], e.source)).append("->").append(locationId(pe[0], e.target));
        }
        return b.toString();
    }

    static void printPath(List<State> path) {
        for (State s : path) {
            if (s.step != null) {
                System.out.println("Transition:");
                System.out.println("  " + stepText(s));
            }
            System.out.println("State:");
            System.out.println("  ( " + vector(s) + " ) " + Arrays.toString(s.vars));
        }
    }

    static String traceXml(List<State> path) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<trace>\n  <system>\n");
        for (int i = 0; i < procs.size(); i++) {
            b.append("    <process id=\"").append(i).append("\" name=\"").append(esc(procs.get(i).name)).append("\">\n");
            Set<String> visited = new LinkedHashSet<>();
            for (State s : path) {
                visited.add(locationId(i, s.locs[i]));
            }
            for (String l : visited) {
                b.append("      <location id=\"").append(esc(l)).append("\"/>\n");
            }
            for (State s : path) {
                for (int[] pe : s.step == null ? new ArrayList<int[]>() : s.step) {
                    if (pe[0] == i) {
                        String guard = procs.get(i).edges.get(pe[1]).guard.trim();
                        b.append("      <edge><guard>").append(esc(guard.isEmpty() ? "1" : guard)).append("</guard></edge>\n");
                    }
                }
            }
            b.append("    </process>\n");
        }
        b.append("  </system>\n");
        for (int n = 0; n < path.size(); n++) {
            b.append("  <location_vector id=\"").append(n).append("\" locations=\"").append(esc(vector(path.get(n)))).append("\"/>\n");
        }
        for (int n = 1; n < path.size(); n++) {
            b.append("  <transition from=\"").append(n - 1).append("\" to=\"").append(n)
                    .append("\" edges=\"").append(esc(stepText(path.get(n)))).append("\"/>\n");
        }
        return b.append("</trace>\n").toString();
    }

    // ------------------------------------------------------------------ small helpers

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String stripComments(String s) {
        return s.replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("//[^\\n]*", " ");
    }

    static Element child(Element parent, String name) {
        List<Element> c = children(parent, name);
        return c.isEmpty() ? null : c.get(0);
    }

    static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(name)) {
                result.add((Element) n);
            }
        }
        return result;
    }

    static String text(Element e) {
        return e == null ? "" : e.getTextContent().trim();
    }
}
