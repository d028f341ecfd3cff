package githubapi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

/**
 * Stands in for the git data behind GitHub's API (replacement server, see GitHubApiServer): blobs, trees, commits,
 * branches and tags of one repository, in memory, with git's own object ids (SHA-1 of "blob n\0data", ...).
 */
final class Git {
    static final class Commit {
        String sha, tree, message, author, email, date;
        List<String> parents = new ArrayList<>();
    }

    final Map<String, Commit> commits = new LinkedHashMap<>();
    final Map<String, TreeMap<String, String>> trees = new HashMap<>();
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, String> branches = new LinkedHashMap<>();
    final Map<String, String> tags = new LinkedHashMap<>();

    static String sha1(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String blob(byte[] data) {
        byte[] head = ("blob " + data.length + "\0").getBytes(StandardCharsets.UTF_8);
        byte[] all = Arrays.copyOf(head, head.length + data.length);
        System.arraycopy(data, 0, all, head.length, data.length);
        String sha = sha1(all);
        blobs.put(sha, data);
        return sha;
    }

    /** A tree of path -> blob sha (flat: the whole snapshot). */
    String tree(Map<String, String> entries) {
        TreeMap<String, String> copy = new TreeMap<>(entries);
        String sha = sha1(("tree " + copy).getBytes(StandardCharsets.UTF_8));
        trees.put(sha, copy);
        return sha;
    }

    Commit commit(String tree, List<String> parents, String message, String author, String email, String date) {
        Commit c = new Commit();
        c.tree = tree;
        c.parents = new ArrayList<>(parents);
        c.message = message;
        c.author = author;
        c.email = email;
        c.date = date;
        c.sha = sha1(("commit " + tree + " " + parents + " " + author + " " + date + " " + message + " " + commits.size())
                .getBytes(StandardCharsets.UTF_8));
        commits.put(c.sha, c);
        return c;
    }

    /** The commit a branch, tag, full or abbreviated sha names; null when none. */
    String resolve(String ref) {
        if (ref == null) return null;
        String r = ref.startsWith("refs/heads/") ? ref.substring(11) : ref.startsWith("heads/") ? ref.substring(6)
                : ref.startsWith("refs/tags/") ? ref.substring(10) : ref.startsWith("tags/") ? ref.substring(5) : ref;
        if (branches.containsKey(r)) return branches.get(r);
        if (tags.containsKey(r)) return tags.get(r);
        if (commits.containsKey(r)) return r;
        if (r.length() >= 7) for (String s : commits.keySet()) if (s.startsWith(r)) return s;
        return null;
    }

    TreeMap<String, String> files(String commitSha) {
        Commit c = commits.get(commitSha);
        return c == null ? new TreeMap<>() : trees.getOrDefault(c.tree, new TreeMap<>());
    }

    /** Commits reachable from [sha], newest first. */
    List<Commit> log(String sha) {
        List<Commit> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        Deque<String> todo = new ArrayDeque<>();
        if (sha != null) todo.add(sha);
        while (!todo.isEmpty()) {
            String s = todo.poll();
            if (!seen.add(s) || !commits.containsKey(s)) continue;
            Commit c = commits.get(s);
            out.add(c);
            todo.addAll(c.parents);
        }
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    boolean isAncestor(String ancestor, String of) {
        for (Commit c : log(of)) if (c.sha.equals(ancestor)) return true;
        return false;
    }

    String mergeBase(String a, String b) {
        Set<String> ofA = new HashSet<>();
        for (Commit c : log(a)) ofA.add(c.sha);
        for (Commit c : log(b)) if (ofA.contains(c.sha)) return c.sha;
        return null;
    }

    /** The lines of [path] at commit [sha] (none when it has no such file); a last line break starts no line. */
    List<String> lines(String sha, String path) {
        String blob = files(sha).get(path);
        String text = blob == null ? "" : new String(blobs.get(blob), StandardCharsets.UTF_8);
        if (text.endsWith("\n")) text = text.substring(0, text.length() - 1);
        return text.isEmpty() ? List.of() : Arrays.asList(text.split("\n", -1));
    }

    /**
     * Git blame along first parents: the commit each line of [path] at [sha] comes from. A line that the longest
     * common subsequence keeps from the parent's file is the parent's; the others are this commit's.
     */
    List<String> blame(String sha, String path) {
        List<String> now = lines(sha, path);
        List<String> out = new ArrayList<>(Collections.nCopies(now.size(), sha));
        Commit c = commits.get(sha);
        if (c == null || c.parents.isEmpty()) return out;
        List<String> old = lines(c.parents.get(0), path);
        if (old.isEmpty()) return out;
        List<String> from = blame(c.parents.get(0), path);
        int n = old.size(), m = now.size();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--)
            for (int j = m - 1; j >= 0; j--)
                lcs[i][j] = old.get(i).equals(now.get(j)) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
        for (int i = 0, j = 0; i < n && j < m; ) {
            if (old.get(i).equals(now.get(j))) out.set(j++, from.get(i++));
            else if (lcs[i + 1][j] >= lcs[i][j + 1]) i++;
            else j++;
        }
        return out;
    }

    /** Paths whose blob differs between two snapshots, with status added/removed/modified. */
    static Map<String, String> changes(Map<String, String> from, Map<String, String> to) {
        Map<String, String> out = new TreeMap<>();
        for (var e : to.entrySet()) {
            String old = from.get(e.getKey());
            if (old == null) out.put(e.getKey(), "added");
            else if (!old.equals(e.getValue())) out.put(e.getKey(), "modified");
        }
        for (String p : from.keySet()) if (!to.containsKey(p)) out.put(p, "removed");
        return out;
    }
}
