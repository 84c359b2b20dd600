/*
 * STAND-IN for IMITATOR (the parametric timed model checker), which cannot be installed here.
 * It is not IMITATOR. It understands the subset of IMITATOR's input language that ReTiVer's ImitatorFile writes:
 * (* comments *); var declarations of clocks and parameters; automata with synclabs, locations
 * "loc l_X: while INV wait {}" and transitions "when GUARD sync LABEL do {x' = 0} goto l_Y;";
 * the "init := ... ;" block (& loc[A] = l_X, & atom); "property := unreachable loc [A] = l_X ;".
 * A .pi0 file holds a valuation, one "&name=value" a line.
 *
 * It explores the product of the automata's locations breadth-first from the initial ones. A transition
 * with a sync label fires together with one transition carrying that label in every other automaton that
 * declares it; other transitions fire alone. Constraints are conjunctions of atoms (split at '&'):
 * an atom "p = c" on a parameter p and a constant c is decided (against the valuation when one is given,
 * and against other equalities on p: a path whose constraints contradict is dropped); every other atom
 * (over clocks and parameters) is taken as satisfiable and carried into the state's constraint; a reset
 * of clock x drops the atoms over x and adds "x >= 0". With -incl a new state whose atoms include those of a
 * known state in the same locations is that state; without, only equal states are. -merge is accepted and
 * not applied. With -PRP the search stops at the first state in the property's location; otherwise (-mode EF)
 * the whole state space is explored. -depth-limit N computes no post beyond post^N.
 *
 * Prints "Computing post^N from K state(s)" for each depth and "Found a state violating the property"
 * the first time the property's location is reached. Writes, beside the model (path without .imi):
 *   -output-states   PREFIX-statespace.states: "STATE n:" blocks (locations line "A: l_X, B: l_Y ==> ",
 *                    constraint lines "& atom", "Projection onto the parameters:"), then the transitions
 *                    's_i -> s_j via "label"' after "DESCRIPTION OF THE TRANSITIONS".
 *   -output-result   PREFIX.res: "BEGIN CONSTRAINT" .. "END CONSTRAINT" (parameter atoms of the violating
 *                    states, joined by OR) and "State space nature : bad|good".
 *
 * Run as: java Imitator.java MODEL.imi [MODEL.pi0] [-merge] [-incl] [-PRP] [-mode EF] [-depth-limit N]
 *         [-output-result] [-output-states]
 */

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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

public class Imitator {

    static final String USAGE = "IMITATOR stand-in. Usage: imitator MODEL.imi [MODEL.pi0] [-merge] [-incl] [-PRP] "
            + "[-mode EF] [-depth-limit N] [-output-result] [-output-states]";
    static final String STAR_LINE = "/************************************************************/";

    static class Trans {
        String guard;
        List<String> labels = new ArrayList<>();
        List<String> resets = new ArrayList<>();
        String targetName;
        int target;
    }

    static class Aut {
        String name;
        Set<String> synclabs = new HashSet<>();
        List<String> locs = new ArrayList<>();
        List<String> inv = new ArrayList<>();
        List<List<Trans>> out = new ArrayList<>();
    }

    static class State {
        int[] locs;
        LinkedHashSet<String> atoms;
        State(int[] locs, LinkedHashSet<String> atoms) {
            this.locs = locs;
            this.atoms = atoms;
        }
    }

    static List<Aut> auts = new ArrayList<>();
    static Set<String> clocks = new HashSet<>();
    static Set<String> parameters = new HashSet<>();
    static Map<String, String> valuation;
    static List<String> initAtoms = new ArrayList<>();
    static Map<String, String> initLocs = new HashMap<>();
    static String propAut, propLoc;

    static final Pattern IDENT = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    static final Pattern PARAM_EQ = Pattern.compile("([A-Za-z_][A-Za-z0-9_]*) = (-?[0-9]+)");

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println(USAGE);
            return;
        }
        String model = null, pi0 = null;
        boolean incl = false, prp = false, outResult = false, outStates = false;
        int depthLimit = -1;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            switch (a) {
                case "-merge": break;
                case "-incl": incl = true; break;
                case "-PRP": prp = true; break;
                case "-output-result": outResult = true; break;
                case "-output-states": outStates = true; break;
                case "-mode":
                    if (i + 1 >= args.length || !args[++i].equals("EF")) fail("unknown option value for -mode");
                    break;
                case "-depth-limit":
                    try {
                        depthLimit = Integer.parseInt(args[++i]);
                    } catch (Exception e) {
                        fail("-depth-limit needs a number");
                    }
                    break;
                default:
                    if (a.startsWith("-")) fail("unknown option " + a);
                    else if (model == null) model = a;
                    else if (pi0 == null) pi0 = a;
                    else fail("unexpected argument " + a);
            }
        }
        if (model == null) fail("no model file given");
        try {
            parseModel(new String(Files.readAllBytes(Paths.get(model)), StandardCharsets.UTF_8));
            if (pi0 != null) parseValuation(Files.readAllLines(Paths.get(pi0), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            fail("cannot read " + e.getMessage());
        }
        if (propAut == null) fail("no property \"unreachable loc[A] = l\" in " + model);

        // initial state
        int[] locs0 = new int[auts.size()];
        for (int i = 0; i < auts.size(); i++) {
            Aut a = auts.get(i);
            String l = initLocs.get(a.name);
            if (l == null || a.locs.indexOf(l) < 0) fail("no initial location for automaton " + a.name);
            locs0[i] = a.locs.indexOf(l);
        }
        LinkedHashSet<String> atoms0 = new LinkedHashSet<>();
        for (String c : clocks) atoms0.add(c + " >= 0");
        boolean ok = true;
        for (String atom : initAtoms) {
            Matcher m = PARAM_EQ.matcher(atom);
            if (m.matches() && clocks.contains(m.group(1))) continue; // x = 0: time elapses from here
            ok &= addAtoms(atoms0, atom);
        }
        for (int i = 0; i < auts.size(); i++) ok &= addAtoms(atoms0, auts.get(i).inv.get(locs0[i]));
        if (!ok) fail("the initial constraint contradicts the valuation");

        List<State> states = new ArrayList<>();
        List<String> transLines = new ArrayList<>();
        Map<String, List<Integer>> byLocs = new HashMap<>();
        List<Integer> bad = new ArrayList<>();
        states.add(new State(locs0, atoms0));
        byLocs.computeIfAbsent(Arrays.toString(locs0), k -> new ArrayList<>()).add(0);
        String ending = "Fixpoint reached";
        boolean stop = false;
        if (isBad(locs0)) {
            bad.add(0);
            System.out.println("Found a state violating the property");
            stop = prp;
        }
        List<Integer> frontier = new ArrayList<>(List.of(0));
        int depth = 0;
        while (!stop && !frontier.isEmpty()) {
            if (depthLimit >= 0 && depth >= depthLimit) {
                ending = "Depth limit (" + depthLimit + ") reached";
                break;
            }
            depth++;
            System.out.println("Computing post^" + depth + " from " + frontier.size() + " state(s)");
            List<Integer> next = new ArrayList<>();
            for (int src : frontier) {
                State s = states.get(src);
                for (List<int[]> step : steps(s.locs)) {
                    State t = fire(s, step);
                    if (t == null) continue;
                    String key = Arrays.toString(t.locs);
                    Integer dst = null;
                    for (int k : byLocs.getOrDefault(key, List.of())) {
                        Set<String> known = states.get(k).atoms;
                        if (known.equals(t.atoms) || (incl && t.atoms.containsAll(known))) {
                            dst = k;
                            break;
                        }
                    }
                    boolean isNew = dst == null;
                    if (isNew) {
                        dst = states.size();
                        states.add(t);
                        byLocs.computeIfAbsent(key, k -> new ArrayList<>()).add(dst);
                        next.add(dst);
                    }
                    String line = "s_" + src + " -> s_" + dst + " via \"" + label(s.locs, step) + "\"";
                    if (!transLines.contains(line)) transLines.add(line);
                    if (isNew && isBad(t.locs)) {
                        if (bad.isEmpty()) System.out.println("Found a state violating the property");
                        bad.add(dst);
                        if (prp) {
                            stop = true;
                            ending = "Stopped at the first state violating the property";
                            break;
                        }
                    }
                }
                if (stop) break;
            }
            frontier = next;
        }
        System.out.println(ending + " after " + depth + " post(s): " + states.size() + " state(s), "
                + transLines.size() + " transition(s)");
        System.out.println(bad.isEmpty() ? "The property holds: the location is unreachable"
                : "The property is violated: the location is reachable");

        String prefix = model.endsWith(".imi") ? model.substring(0, model.length() - 4) : model;
        if (outStates) {
            List<String> o = new ArrayList<>();
            o.add("(************************************************************)");
            o.add("(* DESCRIPTION OF THE STATES *)");
            o.add("(************************************************************)");
            o.add("");
            for (int n = 0; n < states.size(); n++) {
                State s = states.get(n);
                o.add("  " + STAR_LINE);
                o.add("  STATE " + n + ":");
                List<String> ls = new ArrayList<>();
                for (int i = 0; i < auts.size(); i++) ls.add(auts.get(i).name + ": " + auts.get(i).locs.get(s.locs[i]));
                o.add("  " + String.join(", ", ls) + " ==> ");
                for (String atom : s.atoms) o.add("& " + atom);
                o.add("");
                o.add("  Projection onto the parameters:");
                o.add("  " + String.join(" & ", projection(s)));
                o.add("");
            }
            o.add("(************************************************************)");
            o.add("(* DESCRIPTION OF THE TRANSITIONS *)");
            o.add("");
            for (String t : transLines) o.add("  " + t);
            Files.write(Paths.get(prefix + "-statespace.states"), o, StandardCharsets.UTF_8);
            System.out.println("State space written to " + prefix + "-statespace.states");
        }
        if (outResult) {
            List<String> o = new ArrayList<>();
            o.add("(************************************************************");
            o.add(" * Result of the IMITATOR stand-in for " + model);
            o.add(" ************************************************************)");
            o.add("");
            o.add("BEGIN CONSTRAINT");
            if (bad.isEmpty()) o.add(" False");
            for (int b = 0; b < bad.size(); b++) {
                if (b > 0) o.add("OR");
                List<String> p = projection(states.get(bad.get(b)));
                for (int k = 0; k < p.size(); k++) o.add((k == 0 ? " " : "& ") + p.get(k));
            }
            o.add("END CONSTRAINT");
            o.add("");
            o.add("(************************************************************)");
            o.add(" State space nature                      : " + (bad.isEmpty() ? "good" : "bad"));
            o.add(" Number of states                        : " + states.size());
            o.add(" Number of transitions                   : " + transLines.size());
            o.add(" Depth                                   : " + depth);
            o.add("(************************************************************)");
            Files.write(Paths.get(prefix + ".res"), o, StandardCharsets.UTF_8);
            System.out.println("Result written to " + prefix + ".res");
        }
    }

    static void fail(String msg) {
        System.out.println("*** ERROR: " + msg);
        System.exit(1);
    }

    static boolean isBad(int[] locs) {
        for (int i = 0; i < auts.size(); i++) {
            if (auts.get(i).name.equals(propAut)) return auts.get(i).locs.get(locs[i]).equals(propLoc);
        }
        return false;
    }

    /** The global steps from a location vector: lists of {automaton, transition index}. */
    static List<List<int[]>> steps(int[] locs) {
        List<List<int[]>> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < auts.size(); i++) {
            List<Trans> ts = auts.get(i).out.get(locs[i]);
            for (int k = 0; k < ts.size(); k++) {
                Trans t = ts.get(k);
                List<List<int[]>> partial = new ArrayList<>();
                partial.add(new ArrayList<>(List.of(new int[] {i, k})));
                for (int j = 0; j < auts.size() && !t.labels.isEmpty(); j++) {
                    if (j == i) continue;
                    Set<String> need = new HashSet<>(t.labels);
                    need.retainAll(auts.get(j).synclabs);
                    if (need.isEmpty()) continue;
                    List<List<int[]>> extended = new ArrayList<>();
                    List<Trans> us = auts.get(j).out.get(locs[j]);
                    for (int u = 0; u < us.size(); u++) {
                        if (!new HashSet<>(us.get(u).labels).equals(need)) continue;
                        for (List<int[]> p : partial) {
                            List<int[]> q = new ArrayList<>(p);
                            q.add(new int[] {j, u});
                            extended.add(q);
                        }
                    }
                    partial = extended;
                }
                for (List<int[]> p : partial) {
                    p.sort((a, b) -> a[0] - b[0]);
                    StringBuilder key = new StringBuilder();
                    for (int[] c : p) key.append(c[0]).append(':').append(c[1]).append(' ');
                    if (seen.add(key.toString())) result.add(p);
                }
            }
        }
        return result;
    }

    /** The successor of s by a global step, or null if its constraints contradict. */
    static State fire(State s, List<int[]> step) {
        int[] locs = s.locs.clone();
        LinkedHashSet<String> atoms = new LinkedHashSet<>(s.atoms);
        for (int[] c : step) {
            if (!addAtoms(atoms, auts.get(c[0]).out.get(s.locs[c[0]]).get(c[1]).guard)) return null;
        }
        for (int[] c : step) {
            Trans t = auts.get(c[0]).out.get(s.locs[c[0]]).get(c[1]);
            for (String x : t.resets) {
                atoms.removeIf(a -> idents(a).contains(x));
                atoms.add(x + " >= 0");
            }
            locs[c[0]] = t.target;
        }
        for (int[] c : step) {
            if (!addAtoms(atoms, auts.get(c[0]).inv.get(locs[c[0]]))) return null;
        }
        return new State(locs, atoms);
    }

    /** The sync labels of a global step, or "nosync" for a transition without one. */
    static String label(int[] locs, List<int[]> step) {
        Set<String> labels = new LinkedHashSet<>();
        for (int[] c : step) labels.addAll(auts.get(c[0]).out.get(locs[c[0]]).get(c[1]).labels);
        return labels.isEmpty() ? "nosync" : String.join(",", labels);
    }

    /** Conjoins the atoms of a constraint text; false if one contradicts the valuation or an equality. */
    static boolean addAtoms(Set<String> atoms, String text) {
        for (String raw : text.split("&")) {
            String a = norm(raw);
            if (a.isEmpty() || a.equalsIgnoreCase("True")) continue;
            if (a.equalsIgnoreCase("False")) return false;
            Matcher m = PARAM_EQ.matcher(a);
            if (m.matches() && parameters.contains(m.group(1))) {
                String p = m.group(1);
                if (valuation != null && valuation.containsKey(p) && Long.parseLong(valuation.get(p)) != Long.parseLong(m.group(2))) {
                    return false;
                }
                for (String b : atoms) {
                    Matcher mb = PARAM_EQ.matcher(b);
                    if (mb.matches() && mb.group(1).equals(p) && Long.parseLong(mb.group(2)) != Long.parseLong(m.group(2))) {
                        return false;
                    }
                }
            }
            atoms.add(a);
        }
        return true;
    }

    static String norm(String atom) {
        return atom.replaceAll("\\s+", "").replaceAll("(<=|>=|==|<|>|=)", " $1 ").replace(" == ", " = ").trim();
    }

    static Set<String> idents(String atom) {
        Set<String> ids = new HashSet<>();
        Matcher m = IDENT.matcher(atom);
        while (m.find()) ids.add(m.group());
        return ids;
    }

    /** The atoms of a state that mention no clock; "True" if none. */
    static List<String> projection(State s) {
        List<String> p = new ArrayList<>();
        for (String a : s.atoms) {
            Set<String> ids = idents(a);
            ids.retainAll(clocks);
            if (ids.isEmpty()) p.add(a);
        }
        if (p.isEmpty()) p.add("True");
        return p;
    }

    static void parseValuation(List<String> lines) {
        valuation = new HashMap<>();
        for (String line : lines) {
            for (String part : line.split("&")) {
                if (part.trim().isEmpty()) continue;
                String[] kv = part.split("=");
                if (kv.length != 2) fail("cannot read the valuation line \"" + line + "\"");
                valuation.put(kv[0].trim(), kv[1].trim());
            }
        }
    }

    static void parseModel(String text) {
        text = text.replaceAll("(?s)\\(\\*.*?\\*\\)", " ");
        Matcher var = Pattern.compile("([A-Za-z0-9_,\\s]+?)\\s*:\\s*(clock|parameter|discrete|constant)\\s*;").matcher(
                text.substring(0, Math.max(0, text.indexOf("automaton"))));
        while (var.find()) {
            for (String n : var.group(1).replaceFirst("^\\s*var\\b", "").split(",")) {
                if (var.group(2).equals("clock")) clocks.add(n.trim());
                if (var.group(2).equals("parameter")) parameters.add(n.trim());
            }
        }
        Matcher am = Pattern.compile("(?s)\\bautomaton\\s+(\\w+)(.*?)\\bend\\b").matcher(text);
        Pattern loc = Pattern.compile("(?s)^(\\w+)\\s*:\\s*while\\s+(.*?)\\s+wait\\s*\\{\\s*\\}(.*)");
        Pattern tr = Pattern.compile("(?s)when\\s+(.*?)\\s+(?:sync\\s+(.*?)\\s+)?do\\s*\\{(.*?)\\}\\s*goto\\s+(\\w+)\\s*;");
        while (am.find()) {
            Aut a = new Aut();
            a.name = am.group(1);
            String body = am.group(2);
            Matcher sl = Pattern.compile("synclabs\\s*:(.*?);").matcher(body);
            if (sl.find()) {
                for (String l : sl.group(1).split(",")) if (!l.trim().isEmpty()) a.synclabs.add(l.trim());
            }
            Matcher ini = Pattern.compile("initially\\s+(\\w+)\\s*;").matcher(body);
            if (ini.find()) initLocs.put(a.name, ini.group(1));
            String[] chunks = body.split("\\bloc\\s+");
            for (int c = 1; c < chunks.length; c++) {
                Matcher lm = loc.matcher(chunks[c].trim());
                if (!lm.matches()) fail("cannot read location \"" + chunks[c].trim() + "\" of automaton " + a.name);
                a.locs.add(lm.group(1));
                a.inv.add(lm.group(2));
                List<Trans> ts = new ArrayList<>();
                Matcher tm = tr.matcher(lm.group(3));
                while (tm.find()) {
                    Trans t = new Trans();
                    t.guard = tm.group(1);
                    if (tm.group(2) != null) {
                        for (String l : tm.group(2).split(",")) if (!l.trim().isEmpty()) t.labels.add(l.trim());
                    }
                    for (String r : tm.group(3).split(",")) {
                        if (r.contains("'")) t.resets.add(r.substring(0, r.indexOf("'")).trim());
                    }
                    t.targetName = tm.group(4);
                    ts.add(t);
                }
                a.out.add(ts);
            }
            for (List<Trans> ts : a.out) {
                for (Trans t : ts) {
                    t.target = a.locs.indexOf(t.targetName);
                    if (t.target < 0) fail("automaton " + a.name + " has no location " + t.targetName);
                }
            }
            auts.add(a);
        }
        if (auts.isEmpty()) fail("no automaton in the model");
        Matcher init = Pattern.compile("(?s)\\binit\\s*:=(.*?);").matcher(text);
        if (!init.find()) fail("no init block in the model");
        for (String part : init.group(1).split("&")) {
            Matcher lm = Pattern.compile("(?s)\\s*loc\\s*\\[\\s*(\\w+)\\s*\\]\\s*=\\s*(\\w+)\\s*").matcher(part);
            if (lm.matches()) initLocs.put(lm.group(1), lm.group(2));
            else if (!norm(part).isEmpty() && !norm(part).equalsIgnoreCase("True")) initAtoms.add(norm(part));
        }
        Matcher prop = Pattern.compile("property\\s*:=\\s*unreachable\\s+loc\\s*\\[\\s*(\\w+)\\s*\\]\\s*=\\s*(\\w+)\\s*;")
                .matcher(text);
        if (prop.find()) {
            propAut = prop.group(1);
            propLoc = prop.group(2);
        }
    }
}
