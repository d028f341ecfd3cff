/*
 * Answers GitHub REST requests from the server's in-memory collections. routes() and
 * registerPages() register lambdas that look up records through helpers such as repo(),
 * writable(), issue() and pull(); these helpers throw GitHub-style 404, 403 or 422 errors. The
 * lambdas change the stored maps and each repository's Git object, then shape the reply through
 * the *View methods. Lists pass through s.page before they are turned into views.
 */
package githubapi;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

import static githubapi.GitHubApiServer.*;

/**
 * Stands in for GitHub's REST API (api.github.com) in the replacement server (see GitHubApiServer): the endpoints the
 * app calls, each doing its work on the in-memory state (lists paged as GitHub pages them, writes that later reads
 * show, GitHub's 401/404/409/422 answers).
 */
final class Rest {
    private final GitHubApiServer s;

    private Rest(GitHubApiServer s) {
        this.s = s;
    }

    // ================= views: the state as GitHub's JSON =================

    String api() {
        return s.url();
    }

    Map<String, Object> account(String login) {
        Map<String, Object> u = s.find("users", x -> str(x, "login").equalsIgnoreCase(login));
        return u != null ? u : s.find("orgs", x -> str(x, "login").equalsIgnoreCase(login));
    }

    boolean isOrg(String login) {
        return s.find("orgs", x -> str(x, "login").equalsIgnoreCase(login)) != null;
    }

    Map<String, Object> userRef(String login) {
        if (login == null) return null;
        Map<String, Object> u = account(login);
        String l = u == null ? login : str(u, "login");
        // site_admin is always false in this stub, while GitHub sets it to true for its staff
        // accounts.
        return obj("login", l, "id", u == null ? 0 : num(u, "id"), "node_id", nodeId(isOrg(l) ? "O" : "U", u == null ? 0 : num(u, "id")),
                "avatar_url", "https://avatars.githubusercontent.com/" + l, "url", api() + "/users/" + l,
                "html_url", "https://github.com/" + l, "type", isOrg(l) ? "Organization" : u != null && "Bot".equals(u.get("type")) ? "Bot" : "User", "site_admin", false);
    }

    Map<String, Object> userFull(Map<String, Object> u) {
        String login = str(u, "login");
        Map<String, Object> v = userRef(login);
        for (String k : List.of("name", "company", "blog", "location", "email", "bio", "twitter_username", "hireable", "created_at", "description"))
            v.put(k, u.get(k));
        v.put("public_repos", s.filter("repos", r -> str(r, "owner").equalsIgnoreCase(login) && !bool(r, "private")).size());
        v.put("public_gists", s.filter("gists", g -> str(g, "owner").equalsIgnoreCase(login) && bool(g, "public")).size());
        v.put("followers", followersOf(login).size());
        v.put("following", strings(u, "following").size());
        // updated_at here is the account's created_at, or now() when that is unset. GitHub reports
        // when the profile last changed.
        v.put("updated_at", u.getOrDefault("created_at", now()));
        return v;
    }

    List<String> followersOf(String login) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> u : s.all("users"))
            for (String f : strings(u, "following")) if (f.equalsIgnoreCase(login)) out.add(str(u, "login"));
        return out;
    }

    Map<String, Object> orgView(Map<String, Object> o) {
        String login = str(o, "login");
        Map<String, Object> v = userRef(login);
        v.put("name", o.get("name"));
        v.put("description", o.get("description"));
        v.put("public_repos", s.filter("repos", r -> str(r, "owner").equalsIgnoreCase(login) && !bool(r, "private")).size());
        // An organization's follower count is always 0 in this stub, while GitHub counts the
        // accounts that follow the organization.
        v.put("followers", 0);
        v.put("created_at", o.getOrDefault("created_at", now()));
        return v;
    }

    String full(Map<String, Object> repo) {
        return str(repo, "owner") + "/" + str(repo, "name");
    }

    /** A repository's size as GitHub gives it: its objects' bytes in KB, rounded up (here its blobs'). */
    static long size(Git g) {
        return g == null ? 0 : (g.blobs.values().stream().mapToLong(b -> b.length).sum() + 1023) / 1024;
    }

    /** A file of [size] bytes that repeats [name] (what the server sends for a seeded file it holds no bytes of). */
    static byte[] filler(String name, int size) {
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8), data = new byte[size];
        for (int i = 0; i < data.length; i++) data[i] = bytes[i % bytes.length];
        return data;
    }

    /** A zip of [entries] (path to bytes, in order) as the response. */
    static Resp zip(Map<String, byte[]> entries) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (var e : entries.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        Resp resp = new Resp(200, bytes.toByteArray());
        resp.type = "application/zip";
        return resp;
    }

    /** The start of the week of epoch second [t]: GitHub's weeks start on Sunday, four days before the epoch's Thursday. */
    static long sundayOf(long t) {
        long week = 7L * 86400, sunday = 4L * 86400;
        return (t + sunday) / week * week - sunday;
    }

    Git gitOf(Map<String, Object> repo) {
        return s.git.computeIfAbsent(Seed.key(repo), k -> new Git());
    }

    boolean member(String org, String login) {
        Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(org));
        return o != null && login != null && strings(o, "members").stream().anyMatch(m -> m.equalsIgnoreCase(login));
    }

    boolean canWrite(Map<String, Object> repo, String login) {
        return login != null && (str(repo, "owner").equalsIgnoreCase(login) || member(str(repo, "owner"), login)
                || strings(repo, "collaborators").stream().anyMatch(c -> c.equalsIgnoreCase(login)));
    }

    boolean canRead(Map<String, Object> repo, String login) {
        return !bool(repo, "private") || canWrite(repo, login);
    }

    Map<String, Object> repoView(Map<String, Object> repo, String viewer) {
        String full = full(repo);
        Map<String, Object> v = obj("id", repo.get("id"), "node_id", nodeId("R", repo.get("id")), "name", repo.get("name"),
                "full_name", full, "owner", userRef(str(repo, "owner")), "private", bool(repo, "private"),
                "html_url", "https://github.com/" + full, "description", repo.get("description"), "fork", bool(repo, "fork"),
                "url", api() + "/repos/" + full, "homepage", repo.get("homepage"), "language", repo.get("language"),
                "size", repo.containsKey("size") ? repo.get("size") : size(s.git.get(Seed.key(repo))));
        int stars = strings(repo, "stargazers").size();
        int forks = s.filter("repos", r -> full.equalsIgnoreCase(str(r, "parent"))).size();
        int open = s.filter("issues", i -> full.equalsIgnoreCase(str(i, "repo")) && "open".equals(str(i, "state"))).size();
        v.put("stargazers_count", stars);
        v.put("watchers_count", stars);
        v.put("subscribers_count", strings(repo, "subscribers").size());
        v.put("forks_count", forks);
        v.put("forks", forks);
        v.put("open_issues_count", open);
        v.put("open_issues", open);
        v.put("watchers", stars);
        v.put("default_branch", repo.get("default_branch"));
        v.put("archived", bool(repo, "archived"));
        // disabled is always false in this stub, while GitHub reports true for a repository it has
        // disabled.
        v.put("disabled", false);
        v.put("is_template", bool(repo, "is_template"));
        v.put("has_issues", !Boolean.FALSE.equals(repo.get("has_issues")));
        v.put("has_wiki", !Boolean.FALSE.equals(repo.get("has_wiki")));
        v.put("has_projects", !Boolean.FALSE.equals(repo.get("has_projects")));
        v.put("has_discussions", bool(repo, "has_discussions"));
        v.put("visibility", bool(repo, "private") ? "private" : "public");
        v.put("topics", repo.getOrDefault("topics", List.of()));
        v.put("license", repo.get("license"));
        boolean w = canWrite(repo, viewer);
        boolean admin = viewer != null && str(repo, "owner").equalsIgnoreCase(viewer);
        // Permissions here come only from ownership and push access: maintain mirrors admin, and
        // triage mirrors push. The collaborator's role stored under "roles" is not read, so a
        // collaborator invited with read still shows push. GitHub reports the role actually
        // granted.
        v.put("permissions", obj("admin", admin, "maintain", admin, "push", w, "triage", w, "pull", true));
        v.put("clone_url", "https://github.com/" + full + ".git");
        v.put("ssh_url", "git@github.com:" + full + ".git");
        v.put("created_at", repo.getOrDefault("created_at", now()));
        v.put("updated_at", repo.getOrDefault("updated_at", now()));
        v.put("pushed_at", repo.getOrDefault("pushed_at", v.get("updated_at")));
        if (repo.get("parent") != null) {
            Map<String, Object> p = findRepo(str(repo, "parent"));
            if (p != null) v.put("parent", obj("full_name", full(p), "name", p.get("name"), "owner", userRef(str(p, "owner"))));
        }
        return v;
    }

    Map<String, Object> labelView(Map<String, Object> repo, String name) {
        Map<String, Object> l = s.find("labels", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && str(x, "name").equalsIgnoreCase(name));
        // A label name with no stored label is answered here with id 0 and colour ededed. On
        // GitHub an issue's labels always exist as real labels.
        if (l == null) return obj("id", 0, "name", name, "color", "ededed", "description", null, "default", false);
        return obj("id", l.get("id"), "node_id", nodeId("LA", l.get("id")), "name", l.get("name"), "color", l.get("color"),
                "description", l.get("description"), "default", false,
                "url", api() + "/repos/" + full(repo) + "/labels/" + l.get("name"));
    }

    Map<String, Object> milestoneView(Map<String, Object> repo, Object number) {
        if (number == null) return null;
        Map<String, Object> m = s.find("milestones", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "number") == ((Number) number).longValue());
        if (m == null) return null;
        String repoFull = full(repo);
        int open = s.filter("issues", i -> repoFull.equalsIgnoreCase(str(i, "repo")) && number.equals(i.get("milestone")) && "open".equals(str(i, "state"))).size();
        int closed = s.filter("issues", i -> repoFull.equalsIgnoreCase(str(i, "repo")) && number.equals(i.get("milestone")) && "closed".equals(str(i, "state"))).size();
        return obj("id", m.get("id"), "node_id", nodeId("MI", m.get("id")), "number", m.get("number"), "title", m.get("title"),
                "description", m.get("description"), "state", m.getOrDefault("state", "open"), "open_issues", open,
                "closed_issues", closed, "due_on", m.get("due_on"), "creator", userRef(str(m, "creator")),
                "html_url", "https://github.com/" + repoFull + "/milestone/" + number, "created_at", m.get("created_at"));
    }

    Map<String, Object> issueView(Map<String, Object> i) {
        Map<String, Object> repo = findRepo(str(i, "repo"));
        String full = full(repo);
        long n = num(i, "number");
        boolean pr = map(i, "pull") != null;
        Map<String, Object> v = obj("id", i.get("id"), "node_id", nodeId(pr ? "PR" : "I", i.get("id")), "number", n,
                "title", i.get("title"), "body", i.get("body"), "state", i.get("state"), "state_reason", i.get("state_reason"),
                "locked", bool(i, "locked"), "user", userRef(str(i, "user")),
                "labels", mapList(strings(i, "labels"), l -> labelView(repo, l)),
                "assignees", mapList(strings(i, "assignees"), this::userRef),
                "assignee", strings(i, "assignees").isEmpty() ? null : userRef(strings(i, "assignees").get(0)),
                "milestone", milestoneView(repo, i.get("milestone")),
                "comments", s.filter("comments", c -> full.equalsIgnoreCase(str(c, "repo")) && num(c, "issue") == n).size(),
                "url", api() + "/repos/" + full + "/issues/" + n,
                "html_url", "https://github.com/" + full + (pr ? "/pull/" : "/issues/") + n,
                "repository_url", api() + "/repos/" + full, "author_association", authorAssociation(repo, str(i, "user")),
                "created_at", i.get("created_at"), "updated_at", i.get("updated_at"), "closed_at", i.get("closed_at"),
                "reactions", reactionCounts("issue:" + full.toLowerCase(Locale.ROOT) + "#" + n));
        if (pr) {
            v.put("pull_request", obj("url", api() + "/repos/" + full + "/pulls/" + n, "html_url", "https://github.com/" + full + "/pull/" + n,
                    "merged_at", map(i, "pull").get("merged_at")));
            v.put("draft", bool(map(i, "pull"), "draft"));
        }
        return v;
    }

    String authorAssociation(Map<String, Object> repo, String login) {
        if (login == null) return "NONE";
        if (str(repo, "owner").equalsIgnoreCase(login)) return "OWNER";
        if (member(str(repo, "owner"), login)) return "MEMBER";
        if (canWrite(repo, login)) return "COLLABORATOR";
        return "CONTRIBUTOR";
    }

    String headSha(Map<String, Object> repo, Map<String, Object> pull) {
        if (pull.get("head_sha") != null) return str(pull, "head_sha");
        String sha = gitOf(repo).resolve(str(pull, "head"));
        return sha == null ? "" : sha;
    }

    Map<String, Object> pullView(Map<String, Object> i) {
        Map<String, Object> v = issueView(i);
        Map<String, Object> repo = findRepo(str(i, "repo"));
        Map<String, Object> p = map(i, "pull");
        Git g = gitOf(repo);
        String head = headSha(repo, p);
        String base = g.resolve(str(p, "base"));
        v.remove("pull_request");
        v.put("url", api() + "/repos/" + full(repo) + "/pulls/" + i.get("number"));
        v.put("head", obj("ref", p.get("head"), "sha", head, "label", str(repo, "owner") + ":" + p.get("head"), "repo", repoView(repo, null),
                "user", userRef(str(repo, "owner"))));
        v.put("base", obj("ref", p.get("base"), "sha", base, "label", str(repo, "owner") + ":" + p.get("base"), "repo", repoView(repo, null),
                "user", userRef(str(repo, "owner"))));
        v.put("merged", bool(p, "merged"));
        v.put("merged_at", p.get("merged_at"));
        v.put("merge_commit_sha", p.get("merge_commit_sha"));
        v.put("merged_by", userRef(str(p, "merged_by")));
        v.put("mergeable", !bool(p, "merged") && "open".equals(str(i, "state")));
        // mergeable_state is always "clean" in this stub. GitHub also reports states such as
        // "dirty", "blocked", "behind" or "unknown".
        v.put("mergeable_state", "clean");
        List<Map<String, Object>> files = pullFiles(repo, p);
        v.put("changed_files", files.size());
        v.put("additions", files.stream().mapToLong(f -> num(f, "additions")).sum());
        v.put("deletions", files.stream().mapToLong(f -> num(f, "deletions")).sum());
        String mb = base == null ? null : g.mergeBase(base, head);
        v.put("commits", mb == null ? 0 : g.log(head).stream().filter(c -> !g.isAncestor(c.sha, mb)).count());
        v.put("review_comments", s.filter("review_comments", c -> full(repo).equalsIgnoreCase(str(c, "repo")) && num(c, "pull") == num(i, "number")).size());
        v.put("requested_reviewers", mapList(strings(p, "requested_reviewers"), this::userRef));
        // auto_merge is always null here, even where GitHub would show an enabled auto-merge.
        v.put("auto_merge", null);
        return v;
    }

    List<Map<String, Object>> pullFiles(Map<String, Object> repo, Map<String, Object> p) {
        Git g = gitOf(repo);
        String head = headSha(repo, p);
        String base = p.get("base_sha") != null ? str(p, "base_sha") : g.resolve(str(p, "base"));
        String mb = base == null ? null : g.mergeBase(base, head);
        return fileChanges(g, mb == null ? Map.of() : g.files(mb), g.files(head));
    }

    List<Map<String, Object>> fileChanges(Git g, Map<String, String> from, Map<String, String> to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (var e : Git.changes(from, to).entrySet()) {
            String path = e.getKey();
            List<String> a = lines(g, from.get(path)), b = lines(g, to.get(path));
            // Each line of a and b with its mark (' ', '-', '+'), by their longest common subsequence.
            int[][] lcs = new int[a.size() + 1][b.size() + 1];
            for (int i = a.size() - 1; i >= 0; i--) for (int j = b.size() - 1; j >= 0; j--)
                lcs[i][j] = a.get(i).equals(b.get(j)) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            List<String> ops = new ArrayList<>();
            for (int i = 0, j = 0; i < a.size() || j < b.size(); )
                if (i < a.size() && j < b.size() && a.get(i).equals(b.get(j))) { ops.add(" " + a.get(i++)); j++; }
                else if (i < a.size() && (j == b.size() || lcs[i + 1][j] >= lcs[i][j + 1])) ops.add("-" + a.get(i++));
                else ops.add("+" + b.get(j++));
            int[] ai = new int[ops.size() + 1], bi = new int[ops.size() + 1]; // the lines of a and b before each op
            for (int k = 0; k < ops.size(); k++) {
                ai[k + 1] = ai[k] + (ops.get(k).charAt(0) != '+' ? 1 : 0);
                bi[k + 1] = bi[k] + (ops.get(k).charAt(0) != '-' ? 1 : 0);
            }
            // A hunk per run of changes less than 7 unchanged lines apart, with 3 lines of context around.
            StringBuilder patch = new StringBuilder();
            for (int k = 0; k < ops.size(); k++) {
                if (ops.get(k).charAt(0) == ' ') continue;
                int start = Math.max(0, k - 3), last = k;
                for (int c = k + 1; c < ops.size() && c <= last + 7; c++) if (ops.get(c).charAt(0) != ' ') last = c;
                int end = Math.min(ops.size(), last + 4), na = ai[end] - ai[start], nb = bi[end] - bi[start];
                patch.append("@@ -").append(ai[start] + (na == 0 ? 0 : 1)).append(',').append(na)
                        .append(" +").append(bi[start] + (nb == 0 ? 0 : 1)).append(',').append(nb).append(" @@\n");
                for (String l : ops.subList(start, end)) patch.append(l).append('\n');
                k = end - 1;
            }
            int added = b.size() - lcs[0][0], removed = a.size() - lcs[0][0];
            String sha = to.get(path) != null ? to.get(path) : from.get(path);
            out.add(obj("sha", sha, "filename", path, "status", e.getValue(), "additions", added, "deletions", removed,
                    "changes", added + removed, "patch", patch.toString().replaceFirst("\n\\z", ""),
                    "blob_url", "https://github.com/blob/" + sha + "/" + path, "raw_url", "https://github.com/raw/" + sha + "/" + path));
        }
        return out;
    }

    static List<String> lines(Git g, String blob) {
        if (blob == null) return List.of();
        String text = new String(g.blobs.getOrDefault(blob, new byte[0]), StandardCharsets.UTF_8);
        return text.isEmpty() ? List.of() : Arrays.asList(text.replaceFirst("\n\\z", "").split("\n", -1));
    }

    Map<String, Object> commitView(Map<String, Object> repo, Git.Commit c, boolean withFiles) {
        String full = full(repo);
        // The committer here is always the same person as the author, and comment_count is 0.
        // GitHub reports a separate committer and counts the commit's comments.
        Map<String, Object> person = obj("name", c.author, "email", c.email, "date", c.date);
        Map<String, Object> v = obj("sha", c.sha, "node_id", nodeId("C", c.sha), "url", api() + "/repos/" + full + "/commits/" + c.sha,
                "html_url", "https://github.com/" + full + "/commit/" + c.sha,
                "commit", obj("message", c.message, "author", person, "committer", person, "comment_count", 0,
                        "tree", obj("sha", c.tree, "url", api() + "/repos/" + full + "/git/trees/" + c.tree)),
                "author", account(c.author) == null ? null : userRef(c.author),
                "committer", account(c.author) == null ? null : userRef(c.author),
                "parents", mapList(c.parents, p -> obj("sha", p, "url", api() + "/repos/" + full + "/commits/" + p)));
        if (withFiles) {
            Git g = gitOf(repo);
            List<Map<String, Object>> files = fileChanges(g, c.parents.isEmpty() ? Map.of() : g.files(c.parents.get(0)), g.trees.get(c.tree));
            long add = files.stream().mapToLong(f -> num(f, "additions")).sum(), del = files.stream().mapToLong(f -> num(f, "deletions")).sum();
            v.put("stats", obj("total", add + del, "additions", add, "deletions", del));
            v.put("files", files);
        }
        return v;
    }

    Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> repo = c.get("repo") == null ? null : findRepo(str(c, "repo"));
        return obj("id", c.get("id"), "node_id", nodeId("IC", c.get("id")), "body", c.get("body"), "user", userRef(str(c, "user")),
                "author_association", repo == null ? "NONE" : authorAssociation(repo, str(c, "user")),
                "created_at", c.get("created_at"), "updated_at", c.getOrDefault("updated_at", c.get("created_at")),
                "html_url", repo == null ? null : "https://github.com/" + full(repo) + "/issues/" + c.get("issue") + "#issuecomment-" + c.get("id"),
                "url", repo == null ? null : api() + "/repos/" + full(repo) + "/issues/comments/" + c.get("id"),
                "reactions", reactionCounts("comment:" + num(c, "id")));
    }

    Map<String, Object> releaseView(Map<String, Object> rel) {
        Map<String, Object> repo = findRepo(str(rel, "repo"));
        String full = full(repo);
        return obj("id", rel.get("id"), "node_id", nodeId("RE", rel.get("id")), "tag_name", rel.get("tag_name"),
                "target_commitish", rel.getOrDefault("target_commitish", repo.get("default_branch")), "name", rel.get("name"),
                "body", rel.get("body"), "draft", bool(rel, "draft"), "prerelease", bool(rel, "prerelease"),
                "author", userRef(str(rel, "author")), "created_at", rel.get("created_at"), "published_at", rel.get("published_at"),
                "html_url", "https://github.com/" + full + "/releases/tag/" + rel.get("tag_name"),
                "url", api() + "/repos/" + full + "/releases/" + rel.get("id"),
                "zipball_url", api() + "/repos/" + full + "/zipball/" + rel.get("tag_name"),
                "tarball_url", api() + "/repos/" + full + "/tarball/" + rel.get("tag_name"),
                "assets", mapList(list(rel, "assets"), a -> {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) a;
                    return obj("id", m.get("id"), "name", m.get("name"), "size", m.get("size"), "download_count", m.getOrDefault("download_count", 0),
                            "content_type", m.getOrDefault("content_type", "application/octet-stream"),
                            "browser_download_url", api() + "/" + full + "/releases/download/" + rel.get("tag_name") + "/" + m.get("name"),
                            "url", api() + "/repos/" + full + "/releases/assets/" + m.get("id"), "created_at", rel.get("created_at"),
                            "updated_at", rel.get("created_at"), "uploader", userRef(str(rel, "author")));
                }));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> gistView(Map<String, Object> g, boolean content) {
        Map<String, Object> files = new LinkedHashMap<>();
        ((Map<String, Object>) g.getOrDefault("files", Map.of())).forEach((name, f) -> {
            Map<String, Object> file = (Map<String, Object>) f;
            String text = str(file, "content");
            // Every gist file's type is "text/plain" in this stub, and its language comes from the
            // short extension table in language(). GitHub derives both from the file's actual
            // kind.
            Map<String, Object> v = obj("filename", name, "type", "text/plain", "language", file.get("language"),
                    "raw_url", "https://gist.githubusercontent.com/" + g.get("owner") + "/" + g.get("id") + "/raw/" + name,
                    "size", text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length);
            if (content) {
                v.put("content", text);
                v.put("truncated", false);
            }
            files.put(name, v);
        });
        String id = str(g, "id");
        return obj("id", id, "node_id", nodeId("G", id), "description", g.get("description"), "public", bool(g, "public"),
                "owner", userRef(str(g, "owner")), "files", files,
                "comments", s.filter("gist_comments", c -> id.equals(str(c, "gist"))).size(),
                "html_url", "https://gist.github.com/" + id, "url", api() + "/gists/" + id, "truncated", false,
                "created_at", g.get("created_at"), "updated_at", g.getOrDefault("updated_at", g.get("created_at")));
    }

    Map<String, Object> notificationView(Map<String, Object> n) {
        Map<String, Object> repo = findRepo(str(n, "repo"));
        Map<String, Object> subject = new LinkedHashMap<>(map(n, "subject"));
        for (String k : List.of("url", "latest_comment_url"))
            if (subject.get(k) != null && str(subject, k).startsWith("/")) subject.put(k, api() + subject.get(k));
        return obj("id", str(n, "id"), "unread", bool(n, "unread"), "reason", n.get("reason"), "updated_at", n.get("updated_at"),
                "last_read_at", n.get("last_read_at"), "subject", subject, "repository", repo == null ? null : repoView(repo, null),
                "url", api() + "/notifications/threads/" + n.get("id"));
    }

    Map<String, Object> runView(Map<String, Object> run) {
        Map<String, Object> repo = findRepo(str(run, "repo"));
        String full = full(repo);
        Map<String, Object> wf = s.find("workflows", w -> num(w, "id") == num(run, "workflow_id"));
        String sha = run.get("head_sha") != null ? str(run, "head_sha") : gitOf(repo).resolve(str(run, "head_branch"));
        return obj("id", run.get("id"), "node_id", nodeId("WFR", run.get("id")), "name", wf == null ? run.get("name") : wf.get("name"),
                "display_title", run.get("display_title"), "workflow_id", run.get("workflow_id"), "head_branch", run.get("head_branch"),
                "head_sha", sha, "run_number", run.get("run_number"), "run_attempt", run.getOrDefault("run_attempt", 1),
                "event", run.get("event"), "status", run.get("status"), "conclusion", run.get("conclusion"),
                "actor", userRef(str(run, "actor")), "triggering_actor", userRef(str(run, "actor")),
                "path", wf == null ? null : wf.get("path"), "created_at", run.get("created_at"), "updated_at", run.get("updated_at"),
                "run_started_at", run.getOrDefault("run_started_at", run.get("created_at")), "html_url", "https://github.com/" + full + "/actions/runs/" + run.get("id"),
                "url", api() + "/repos/" + full + "/actions/runs/" + run.get("id"), "repository", repoView(repo, null));
    }

    Map<String, Object> jobView(Map<String, Object> job) {
        Map<String, Object> run = s.find("runs", r -> num(r, "id") == num(job, "run_id"));
        Map<String, Object> repo = findRepo(str(run, "repo"));
        return obj("id", job.get("id"), "run_id", job.get("run_id"), "name", job.get("name"), "status", job.get("status"),
                "conclusion", job.get("conclusion"), "started_at", job.get("started_at"), "completed_at", job.get("completed_at"),
                "head_sha", runView(run).get("head_sha"), "steps", job.getOrDefault("steps", List.of()),
                "html_url", "https://github.com/" + full(repo) + "/actions/runs/" + run.get("id") + "/job/" + job.get("id"),
                "runner_name", job.get("runner_name"), "labels", job.getOrDefault("labels", List.of("ubuntu-latest")));
    }

    Map<String, Object> eventView(Map<String, Object> e) {
        Map<String, Object> repo = findRepo(str(e, "repo"));
        return obj("id", str(e, "id"), "type", e.get("type"), "actor", userRef(str(e, "actor")),
                "repo", repo == null ? obj("name", e.get("repo")) : obj("id", repo.get("id"), "name", full(repo), "url", api() + "/repos/" + full(repo)),
                "payload", e.getOrDefault("payload", Map.of()), "public", true, "created_at", e.get("created_at"));
    }

    void event(String type, String actor, Map<String, Object> repo, Map<String, Object> payload) {
        s.all("events").add(0, obj("id", String.valueOf(s.newId()), "type", type, "actor", actor, "repo", full(repo),
                "payload", payload, "created_at", now()));
    }

    // ================= lookups =================

    Map<String, Object> findRepo(String full) {
        return s.find("repos", r -> Seed.key(r).equalsIgnoreCase(full));
    }

    /** The repository [owner]/[name] as the viewer may see it, else GitHub's 404. */
    Map<String, Object> repo(Req r, String owner, String name) {
        Map<String, Object> repo = findRepo(owner + "/" + name);
        // A renamed repository answers under its former names too, as GitHub redirects them.
        if (repo == null) repo = s.find("repos", x -> x.get("former_names") instanceof List<?> l && l.stream().anyMatch(f -> (owner + "/" + name).equalsIgnoreCase((String) f)));
        if (repo == null || !canRead(repo, r.login())) throw notFound();
        return repo;
    }

    Map<String, Object> repo(Req r) {
        return repo(r, r.arg(0), r.arg(1));
    }

    Map<String, Object> writable(Req r) {
        Map<String, Object> repo = repo(r);
        r.me();
        if (!canWrite(repo, r.login())) throw error(403, "Must have push access to repository");
        return repo;
    }

    Map<String, Object> issue(Req r, Map<String, Object> repo, int number) {
        Map<String, Object> i = s.find("issues", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "number") == number);
        if (i == null) throw notFound();
        return i;
    }

    Map<String, Object> pull(Req r, Map<String, Object> repo, int number) {
        Map<String, Object> i = issue(r, repo, number);
        if (map(i, "pull") == null) throw notFound();
        return i;
    }

    Map<String, Object> user(String login) {
        Map<String, Object> u = s.find("users", x -> str(x, "login").equalsIgnoreCase(login));
        if (u == null) throw notFound();
        return u;
    }

    List<Map<String, Object>> visibleRepos(Req r, Predicate<Map<String, Object>> p) {
        return s.filter("repos", x -> canRead(x, r.login()) && p.test(x));
    }

    List<Object> repoList(Req r, List<Map<String, Object>> repos) {
        String sort = r.q("sort", "full_name");
        Comparator<Map<String, Object>> cmp = switch (sort) {
            case "created" -> Comparator.comparing(x -> String.valueOf(x.getOrDefault("created_at", "")));
            case "updated", "pushed" -> Comparator.comparing(x -> String.valueOf(x.getOrDefault("updated_at", "")));
            default -> Comparator.comparing(x -> full(x).toLowerCase(Locale.ROOT));
        };
        boolean asc = sort.equals("full_name") ? !"desc".equals(r.q("direction", "asc")) : "asc".equals(r.q("direction", "desc"));
        repos.sort(asc ? cmp : cmp.reversed());
        return mapList(s.page(r, repos), x -> repoView(x, r.login()));
    }

    Predicate<Map<String, Object>> ofType(Req r, String owner) {
        String type = r.q("type", "all");
        return x -> switch (type) {
            case "public" -> !bool(x, "private");
            case "private" -> bool(x, "private");
            case "forks" -> bool(x, "fork");
            case "sources" -> !bool(x, "fork");
            case "member" -> !str(x, "owner").equalsIgnoreCase(owner);
            case "owner" -> str(x, "owner").equalsIgnoreCase(owner);
            default -> true;
        };
    }

    static String req(Map<String, Object> body, String key, String resource) {
        Object v = body.get(key);
        if (v == null || String.valueOf(v).isBlank()) throw invalid("Validation Failed", resource, key, "missing_field");
        return String.valueOf(v);
    }

    // ================= routes =================

    static void register(GitHubApiServer s) {
        new Rest(s).routes();
    }

    /**
     * The github.com pages the app reads beside the API: a repository's source archive, and (com.pelbevex.data.Web) a
     * profile's achievements tab, the user's seeded achievements as links, and with ?achievement= that one's
     * description and unlock dates.
     * Registered last: its one-segment path would shadow the API's.
     */
    @SuppressWarnings("unchecked")
    static void registerPages(GitHubApiServer s) {
        Rest rest = new Rest(s);
        // github.com's source archive of a ref ({ref}.zip or {ref}.tar.gz), the address the app downloads a public one from.
        s.route("GET", "/{o}/{r}/archive/{ref*}", r -> {
            // A ".tar.gz" archive request is answered with the same zip as ".zip", while GitHub
            // serves a gzipped tar for that suffix.
            r.args.set(2, r.arg(2).replaceFirst("\\.(zip|tar\\.gz)$", ""));
            return rest.archive(r);
        });
        // github.com's raw file at a ref ({ref}/{path}; HEAD the default branch), the address the app downloads a file from,
        // and raw.githubusercontent.com's after a mirror's prefix, which the acceleration nodes' speed test fetches.
        s.route("GET", "/{o}/{r}/raw/{rest*}", rest::raw);
        s.route("GET", "/https://raw.githubusercontent.com/{o}/{r}/{rest*}", rest::raw);
        s.route("GET", "/{u}", r -> {
            Map<String, Object> u = rest.account(r.arg(0));
            if (u == null || !"achievements".equals(r.q("tab", ""))) throw notFound();
            String slug = r.q("achievement", null);
            StringBuilder html = new StringBuilder("<html><body>");
            boolean found = slug == null;
            for (Map<String, Object> a : (List<Map<String, Object>>) u.getOrDefault("achievements", List.of())) {
                List<Object> unlocked = (List<Object>) a.getOrDefault("unlocked", List.of());
                if (slug == null) {
                    html.append("<a href=\"/").append(str(u, "login")).append("?achievement=").append(str(a, "slug"))
                            .append("&amp;tab=achievements\"><img alt=\"Achievement: ").append(Markdown.esc(str(a, "name"))).append("\">");
                    String tier = unlocked.size() >= 4 ? "gold" : unlocked.size() == 3 ? "silver" : "bronze";
                    if (unlocked.size() > 1) html.append("<span class=\"achievement-tier-label--").append(tier).append("\">x").append(unlocked.size()).append("</span>");
                    html.append("</a>");
                } else if (slug.equals(str(a, "slug"))) {
                    found = true;
                    html.append("<p class=\"color-fg-muted\">").append(Markdown.esc(str(a, "description"))).append("</p>");
                    for (Object at : unlocked) html.append("<relative-time datetime=\"").append(at).append("\"></relative-time>");
                }
            }
            if (!found) throw notFound();
            return text("text/html; charset=utf-8", html.append("</body></html>").toString());
        });
    }

    /** A repository's files at ref arg(2), as GitHub's source archive. */
    private Object archive(Req r) throws java.io.IOException {
        Map<String, Object> repo = repo(r);
        Git g = gitOf(repo);
        String sha = g.resolve(r.arg(2));
        if (sha == null) throw notFound();
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (var e : g.files(sha).entrySet()) entries.put(str(repo, "name") + "-" + sha.substring(0, 7) + "/" + e.getKey(), g.blobs.get(e.getValue()));
        return zip(entries);
    }

    /** A file's bytes at the ref that begins arg(2), the path the rest of it. */
    private Object raw(Req r) {
        Map<String, Object> repo = repo(r);
        Git g = gitOf(repo);
        String rest = r.arg(2);
        for (int i = rest.indexOf('/'); i > 0; i = rest.indexOf('/', i + 1)) {
            String ref = rest.substring(0, i);
            String sha = g.resolve("HEAD".equals(ref) ? str(repo, "default_branch") : ref);
            String blob = sha == null ? null : g.files(sha).get(rest.substring(i + 1));
            if (blob == null) continue;
            Resp resp = new Resp(200, g.blobs.get(blob));
            resp.type = "application/octet-stream";
            return resp;
        }
        throw notFound();
    }

    private void routes() {
        users();
        repos();
        contents();
        issues();
        pulls();
        actions();
        notificationsAndGists();
        search();
    }

    private void users() {
        s.route("GET", "/user", r -> userFull(r.me()));
        s.route("PATCH", "/user", r -> {
            Map<String, Object> me = r.me();
            for (String k : List.of("name", "email", "blog", "company", "location", "bio", "twitter_username", "hireable"))
                if (r.body().containsKey(k)) me.put(k, r.body().get(k));
            return userFull(me);
        });
        s.route("GET", "/users/{u}", r -> {
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(r.arg(0)));
            return o != null ? orgView(o) : userFull(user(r.arg(0)));
        });
        s.route("GET", "/orgs/{o}", r -> {
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(r.arg(0)));
            if (o == null) throw notFound();
            return orgView(o);
        });
        s.route("GET", "/user/orgs", r -> orgsOf(r, r.me()));
        s.route("GET", "/users/{u}/orgs", r -> orgsOf(r, user(r.arg(0))));
        s.route("GET", "/orgs/{o}/members", r -> {
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(r.arg(0)));
            if (o == null) throw notFound();
            return mapList(s.page(r, strings(o, "members")), this::userRef);
        });
        s.route("GET", "/users/{u}/followers", r -> mapList(s.page(r, followersOf(str(user(r.arg(0)), "login"))), this::userRef));
        s.route("GET", "/user/followers", r -> mapList(s.page(r, followersOf(r.login() == null ? str(r.me(), "login") : r.login())), this::userRef));
        s.route("GET", "/users/{u}/following", r -> mapList(s.page(r, strings(user(r.arg(0)), "following")), this::userRef));
        s.route("GET", "/user/following", r -> mapList(s.page(r, strings(r.me(), "following")), this::userRef));
        s.route("GET", "/user/following/{u}", r -> strings(r.me(), "following").stream().anyMatch(f -> f.equalsIgnoreCase(r.arg(0))) ? status(204) : status(404));
        s.route("PUT", "/user/following/{u}", r -> {
            String target = str(user(r.arg(0)), "login");
            List<String> f = strings(r.me(), "following");
            if (f.stream().noneMatch(x -> x.equalsIgnoreCase(target))) f.add(target);
            return status(204);
        });
        s.route("DELETE", "/user/following/{u}", r -> {
            strings(r.me(), "following").removeIf(x -> x.equalsIgnoreCase(r.arg(0)));
            return status(204);
        });
        s.route("GET", "/user/memberships/orgs", r -> {
            String login = str(r.me(), "login");
            String state = r.q("state", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : s.all("orgs")) {
                boolean active = strings(o, "members").stream().anyMatch(m -> m.equalsIgnoreCase(login));
                boolean pending = strings(o, "invited").stream().anyMatch(m -> m.equalsIgnoreCase(login));
                if ((active && !state.equals("pending")) || (pending && !state.equals("active")))
                    out.add(obj("state", active ? "active" : "pending", "role", "member", "organization", orgView(o), "user", userRef(login)));
            }
            return out;
        });
        s.route("PATCH", "/user/memberships/orgs/{o}", r -> {
            String login = str(r.me(), "login");
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(r.arg(0)));
            if (o == null || strings(o, "invited").stream().noneMatch(m -> m.equalsIgnoreCase(login))) throw notFound();
            strings(o, "invited").removeIf(m -> m.equalsIgnoreCase(login));
            strings(o, "members").add(login);
            return obj("state", "active", "role", "member", "organization", orgView(o), "user", userRef(login));
        });
        s.route("GET", "/user/repository_invitations", r -> {
            String login = str(r.me(), "login");
            return mapList(s.filter("invitations", i -> str(i, "invitee").equalsIgnoreCase(login)), i -> obj("id", i.get("id"),
                    "repository", repoView(findRepo(str(i, "repo")), login), "inviter", userRef(str(i, "inviter")),
                    "invitee", userRef(login), "permissions", i.getOrDefault("permissions", "write"), "created_at", i.get("created_at")));
        });
        s.route("PATCH", "/user/repository_invitations/{id}", r -> {
            String login = str(r.me(), "login");
            Map<String, Object> inv = s.find("invitations", i -> num(i, "id") == r.intArg(0) && str(i, "invitee").equalsIgnoreCase(login));
            if (inv == null) throw notFound();
            s.all("invitations").remove(inv);
            strings(findRepo(str(inv, "repo")), "collaborators").add(login);
            ((Map<String, Object>) findRepo(str(inv, "repo")).computeIfAbsent("roles", k -> new LinkedHashMap<>())).put(login, inv.get("permissions"));
            return status(204);
        });
        s.route("DELETE", "/user/repository_invitations/{id}", r -> {
            String login = str(r.me(), "login");
            Map<String, Object> inv = s.find("invitations", i -> num(i, "id") == r.intArg(0) && str(i, "invitee").equalsIgnoreCase(login));
            if (inv == null) throw notFound();
            s.all("invitations").remove(inv);
            return status(204);
        });
        s.route("GET", "/users/{u}/events", r -> mapList(s.page(r, s.filter("events", e -> str(e, "actor").equalsIgnoreCase(r.arg(0)))), this::eventView));
        s.route("GET", "/users/{u}/events/public", r -> mapList(s.page(r, s.filter("events", e -> str(e, "actor").equalsIgnoreCase(r.arg(0)))), this::eventView));
        s.route("GET", "/users/{u}/received_events", r -> {
            Map<String, Object> u = user(r.arg(0));
            List<String> follows = strings(u, "following");
            return mapList(s.page(r, s.filter("events", e -> follows.stream().anyMatch(f -> f.equalsIgnoreCase(str(e, "actor")))
                    || strings(findRepoOrEmpty(str(e, "repo")), "stargazers").stream().anyMatch(x -> x.equalsIgnoreCase(str(u, "login")))
                    || s.find("subscriptions", x -> str(x, "repo").equalsIgnoreCase(str(e, "repo")) && str(x, "user").equalsIgnoreCase(str(u, "login")) && bool(x, "subscribed")) != null)), this::eventView);
        });
        s.route("GET", "/orgs/{o}/events", r -> mapList(s.page(r, s.filter("events", e -> str(e, "repo").toLowerCase(Locale.ROOT).startsWith(r.arg(0).toLowerCase(Locale.ROOT) + "/"))), this::eventView));
    }

    Map<String, Object> findRepoOrEmpty(String full) {
        Map<String, Object> repo = full == null ? null : findRepo(full);
        return repo == null ? new HashMap<>() : repo;
    }

    private List<Object> orgsOf(Req r, Map<String, Object> u) {
        String login = str(u, "login");
        return mapList(s.page(r, s.filter("orgs", o -> strings(o, "members").stream().anyMatch(m -> m.equalsIgnoreCase(login)))), this::orgView);
    }

    private void repos() {
        s.route("GET", "/user/repos", r -> {
            String me = str(r.me(), "login");
            return repoList(r, s.filter("repos", x -> canWrite(x, me) && ofType(r, me).test(x)));
        });
        s.route("GET", "/users/{u}/repos", r -> {
            Map<String, Object> owner = account(r.arg(0));
            if (owner == null) throw notFound();
            String login = str(owner, "login");
            return repoList(r, visibleRepos(r, x -> str(x, "owner").equalsIgnoreCase(login) && !bool(x, "private") && ofType(r, login).test(x)));
        });
        s.route("GET", "/orgs/{o}/repos", r -> {
            if (!isOrg(r.arg(0))) throw notFound();
            return repoList(r, visibleRepos(r, x -> str(x, "owner").equalsIgnoreCase(r.arg(0)) && ofType(r, "").test(x)));
        });
        s.route("POST", "/user/repos", r -> createRepo(r, str(r.me(), "login")));
        s.route("POST", "/orgs/{o}/repos", r -> {
            if (!member(r.arg(0), str(r.me(), "login"))) throw error(403, "You need admin access to the organization before adding a repository to it.");
            return createRepo(r, str(account(r.arg(0)), "login"));
        });
        s.route("GET", "/repos/{o}/{r}", r -> repoView(repo(r), r.login()));
        s.route("PATCH", "/repos/{o}/{r}", r -> {
            Map<String, Object> repo = writable(r);
            for (String k : List.of("description", "homepage", "private", "default_branch", "archived", "has_issues", "has_wiki", "has_projects", "has_discussions", "is_template"))
                if (r.body().containsKey(k)) repo.put(k, r.body().get(k));
            if (r.body().containsKey("visibility")) repo.put("private", "private".equals(r.body().get("visibility")));
            if (r.body().get("name") != null && !r.body().get("name").equals(repo.get("name"))) {
                Git g = gitOf(repo);
                s.git.remove(Seed.key(repo));
                String old = full(repo);
                List<Object> former = new ArrayList<>(list(repo, "former_names"));
                former.add(old);
                repo.put("former_names", former);
                repo.put("name", r.body().get("name"));
                s.git.put(Seed.key(repo), g);
                for (String c : List.of("issues", "comments", "labels", "milestones", "releases", "runs", "notifications", "review_comments", "reviews"))
                    for (Map<String, Object> o : s.all(c)) if (old.equalsIgnoreCase(str(o, "repo"))) o.put("repo", full(repo));
            }
            repo.put("updated_at", now());
            return repoView(repo, r.login());
        });
        s.route("DELETE", "/repos/{o}/{r}", r -> {
            Map<String, Object> repo = repo(r);
            if (!str(repo, "owner").equalsIgnoreCase(str(r.me(), "login"))) throw error(403, "Must have admin rights to Repository.");
            s.all("repos").remove(repo);
            s.git.remove(Seed.key(repo));
            return status(204);
        });
        s.route("GET", "/repos/{o}/{r}/forks", r -> {
            String full = full(repo(r));
            List<Map<String, Object>> forks = visibleRepos(r, x -> full.equalsIgnoreCase(str(x, "parent")));
            forks.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("created_at", ""))).reversed());
            return mapList(s.page(r, forks), x -> repoView(x, r.login()));
        });
        s.route("POST", "/repos/{o}/{r}/forks", r -> {
            Map<String, Object> src = repo(r);
            String me = str(r.me(), "login");
            String owner = r.body().get("organization") != null ? String.valueOf(r.body().get("organization")) : me;
            if (!owner.equalsIgnoreCase(me) && !member(owner, me)) throw error(403, "You must be a member of the organization to fork into it.");
            String name = r.body().get("name") != null ? String.valueOf(r.body().get("name")) : str(src, "name");
            Map<String, Object> existing = findRepo(owner + "/" + name);
            if (existing != null) {
                if (full(src).equalsIgnoreCase(str(existing, "parent"))) return new Resp(202, repoView(existing, me));
                throw invalid("Validation Failed", "Repository", "name", "already_exists");
            }
            Map<String, Object> fork = new LinkedHashMap<>(src);
            fork.put("id", s.newId());
            fork.put("owner", str(account(owner), "login"));
            fork.put("name", name);
            fork.put("fork", true);
            fork.put("parent", full(src));
            fork.put("stargazers", new ArrayList<>());
            fork.put("subscribers", new ArrayList<>(List.of(me)));
            fork.put("collaborators", new ArrayList<>());
            fork.put("created_at", now());
            s.all("repos").add(fork);
            Git from = gitOf(src), to = new Git();
            to.commits.putAll(from.commits);
            to.trees.putAll(from.trees);
            to.blobs.putAll(from.blobs);
            if (Boolean.TRUE.equals(r.body().get("default_branch_only"))) to.branches.put(str(src, "default_branch"), from.branches.get(str(src, "default_branch")));
            else to.branches.putAll(from.branches);
            to.tags.putAll(from.tags);
            s.git.put(Seed.key(fork), to);
            event("ForkEvent", me, src, obj("forkee", repoView(fork, me)));
            return new Resp(202, repoView(fork, me));
        });
        s.route("PUT", "/repos/{o}/{r}/topics", r -> {
            Map<String, Object> repo = writable(r);
            repo.put("topics", new ArrayList<>(list(r.body(), "names")));
            return obj("names", repo.get("topics"));
        });
        s.route("GET", "/repos/{o}/{r}/topics", r -> obj("names", repo(r).getOrDefault("topics", List.of())));
        s.route("GET", "/repos/{o}/{r}/languages", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            Map<String, Object> out = new LinkedHashMap<>();
            // Languages here come only from the extension table in language(), over the default
            // branch's files. Files whose extension is not in that table are left out. GitHub
            // detects many more languages.
            String head = g.resolve(str(repo, "default_branch"));
            for (var e : g.files(head).entrySet()) {
                String lang = language(e.getKey());
                if (lang != null) out.merge(lang, (long) g.blobs.get(e.getValue()).length, (a, b) -> ((Long) a) + ((Long) b));
            }
            return out;
        });
        s.route("GET", "/repos/{o}/{r}/environments", r -> obj("total_count", list(repo(r), "environments").size(), "environments", list(repo(r), "environments")));
        s.route("GET", "/repos/{o}/{r}/contributors", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Git.Commit c : g.log(g.resolve(str(repo, "default_branch")))) counts.merge(c.author, 1, Integer::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            counts.forEach((login, n) -> {
                Map<String, Object> v = userRef(login);
                v.put("contributions", n);
                out.add(v);
            });
            out.sort(Comparator.comparing((Map<String, Object> x) -> num(x, "contributions")).reversed());
            return new ArrayList<Object>(s.page(r, out));
        });
        s.route("GET", "/repos/{o}/{r}/collaborators", r -> {
            Map<String, Object> repo = repo(r);
            List<String> all = new ArrayList<>();
            if (!isOrg(str(repo, "owner"))) all.add(str(repo, "owner"));
            all.addAll(strings(repo, "collaborators"));
            // The role: the owner's admin, a collaborator's the permission of the invitation they accepted, else write.
            Map<String, Object> roles = (Map<String, Object>) repo.getOrDefault("roles", Map.of());
            return mapList(s.page(r, all), l -> {
                Map<String, Object> u = userRef(l);
                u.put("role_name", l.equalsIgnoreCase(str(repo, "owner")) ? "admin" : roles.getOrDefault(l, "write"));
                return u;
            });
        });
        s.route("GET", "/repos/{o}/{r}/assignees", r -> {
            Map<String, Object> repo = repo(r);
            List<String> all = new ArrayList<>();
            if (!isOrg(str(repo, "owner"))) all.add(str(repo, "owner"));
            all.addAll(strings(repo, "collaborators"));
            Map<String, Object> org = s.find("orgs", o -> str(o, "login").equalsIgnoreCase(str(repo, "owner")));
            if (org != null) all.addAll(strings(org, "members"));
            return mapList(s.page(r, all), this::userRef);
        });
        s.route("GET", "/repos/{o}/{r}/invitations", r -> {
            Map<String, Object> repo = writable(r);
            return mapList(s.filter("invitations", i -> full(repo).equalsIgnoreCase(str(i, "repo"))), i -> obj("id", i.get("id"),
                    "invitee", userRef(str(i, "invitee")), "inviter", userRef(str(i, "inviter")), "permissions", i.get("permissions"),
                    "created_at", i.get("created_at")));
        });
        s.route("DELETE", "/repos/{o}/{r}/invitations/{id}", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> inv = s.find("invitations", i -> num(i, "id") == r.intArg(2) && full(repo).equalsIgnoreCase(str(i, "repo")));
            if (inv == null) throw notFound();
            s.all("invitations").remove(inv);
            return status(204);
        });
        // Inviting a user: an invitation they may accept; one who already has access gets none (204).
        s.route("PUT", "/repos/{o}/{r}/collaborators/{u}", r -> {
            Map<String, Object> repo = writable(r);
            String login = str(user(r.arg(2)), "login");
            if (login.equalsIgnoreCase(str(repo, "owner")) || strings(repo, "collaborators").stream().anyMatch(c -> c.equalsIgnoreCase(login))) {
                return status(204);
            }
            Map<String, Object> inv = obj("id", s.newId(), "repo", full(repo), "invitee", login, "inviter", str(r.me(), "login"),
                    "permissions", String.valueOf(r.body().getOrDefault("permission", "push")).replace("pull", "read").replace("push", "write"),
                    "created_at", now());
            s.all("invitations").add(inv);
            return created(obj("id", inv.get("id"), "invitee", userRef(login), "inviter", userRef(str(inv, "inviter")),
                    "permissions", inv.get("permissions"), "created_at", inv.get("created_at")));
        });
        s.route("DELETE", "/repos/{o}/{r}/collaborators/{u}", r -> {
            Map<String, Object> repo = writable(r);
            strings(repo, "collaborators").removeIf(c -> c.equalsIgnoreCase(r.arg(2)));
            return status(204);
        });
        s.route("GET", "/repos/{o}/{r}/events", r -> {
            String full = full(repo(r));
            return mapList(s.page(r, s.filter("events", e -> full.equalsIgnoreCase(str(e, "repo")))), this::eventView);
        });
        s.route("GET", "/repos/{o}/{r}/milestones", r -> {
            Map<String, Object> repo = repo(r);
            String state = r.q("state", "open");
            return mapList(s.page(r, s.filter("milestones", m -> full(repo).equalsIgnoreCase(str(m, "repo"))
                    && (state.equals("all") || state.equals(m.getOrDefault("state", "open"))))), m -> milestoneView(repo, m.get("number")));
        });
        s.route("GET", "/repos/{o}/{r}/labels", r -> {
            Map<String, Object> repo = repo(r);
            return mapList(s.page(r, s.filter("labels", l -> full(repo).equalsIgnoreCase(str(l, "repo")))), l -> labelView(repo, str(l, "name")));
        });
        s.route("POST", "/repos/{o}/{r}/labels", r -> {
            Map<String, Object> repo = writable(r);
            String name = req(r.body(), "name", "Label");
            if (s.find("labels", l -> full(repo).equalsIgnoreCase(str(l, "repo")) && str(l, "name").equalsIgnoreCase(name)) != null)
                throw invalid("Validation Failed", "Label", "name", "already_exists");
            s.all("labels").add(obj("id", s.newId(), "repo", full(repo), "name", name, "color", r.body().getOrDefault("color", "ededed"),
                    "description", r.body().get("description")));
            return created(labelView(repo, name));
        });
        s.route("GET", "/repos/{o}/{r}/license", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            var files = g.files(g.resolve(str(repo, "default_branch")));
            String path = files.keySet().stream().filter(p -> p.toUpperCase(Locale.ROOT).startsWith("LICENSE")).findFirst().orElse(null);
            if (path == null || repo.get("license") == null) throw notFound();
            Map<String, Object> v = contentView(repo, g, path, files.get(path), true);
            v.put("license", repo.get("license"));
            return v;
        });
        s.route("GET", "/repos/{o}/{r}/stargazers", r -> mapList(s.page(r, strings(repo(r), "stargazers")), this::userRef));
        s.route("GET", "/repos/{o}/{r}/subscribers", r -> mapList(s.page(r, strings(repo(r), "subscribers")), this::userRef));
        s.route("GET", "/repos/{o}/{r}/subscription", r -> {
            Map<String, Object> repo = repo(r);
            String me = str(r.me(), "login");
            Map<String, Object> sub = s.find("subscriptions", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && me.equalsIgnoreCase(str(x, "user")));
            // A watcher with no subscription set (a created or forked repository, a seeded watcher) watches it all.
            if (sub == null && strings(repo, "subscribers").stream().anyMatch(me::equalsIgnoreCase))
                return obj("subscribed", true, "ignored", false, "reason", null, "created_at", repo.get("created_at"));
            if (sub == null) throw notFound();
            return obj("subscribed", bool(sub, "subscribed"), "ignored", bool(sub, "ignored"), "reason", null, "created_at", sub.get("created_at"));
        });
        s.route("PUT", "/repos/{o}/{r}/subscription", r -> {
            Map<String, Object> repo = repo(r);
            String me = str(r.me(), "login");
            s.all("subscriptions").removeIf(x -> full(repo).equalsIgnoreCase(str(x, "repo")) && me.equalsIgnoreCase(str(x, "user")));
            Map<String, Object> sub = obj("repo", full(repo), "user", me, "subscribed", Boolean.TRUE.equals(r.body().get("subscribed")),
                    "ignored", Boolean.TRUE.equals(r.body().get("ignored")), "created_at", now());
            s.all("subscriptions").add(sub);
            strings(repo, "subscribers").removeIf(x -> x.equalsIgnoreCase(me));
            if (bool(sub, "subscribed")) strings(repo, "subscribers").add(me);
            return obj("subscribed", sub.get("subscribed"), "ignored", sub.get("ignored"), "reason", null, "created_at", sub.get("created_at"));
        });
        s.route("DELETE", "/repos/{o}/{r}/subscription", r -> {
            Map<String, Object> repo = repo(r);
            String me = str(r.me(), "login");
            s.all("subscriptions").removeIf(x -> full(repo).equalsIgnoreCase(str(x, "repo")) && me.equalsIgnoreCase(str(x, "user")));
            strings(repo, "subscribers").removeIf(x -> x.equalsIgnoreCase(me));
            return status(204);
        });
        s.route("GET", "/user/starred", r -> starredOf(r, str(r.me(), "login")));
        s.route("GET", "/users/{u}/starred", r -> starredOf(r, str(user(r.arg(0)), "login")));
        s.route("GET", "/user/starred/{o}/{r}", r -> {
            String me = str(r.me(), "login");
            return strings(repo(r), "stargazers").stream().anyMatch(x -> x.equalsIgnoreCase(me)) ? status(204) : status(404);
        });
        s.route("PUT", "/user/starred/{o}/{r}", r -> {
            Map<String, Object> repo = repo(r);
            String me = str(r.me(), "login");
            if (strings(repo, "stargazers").stream().noneMatch(x -> x.equalsIgnoreCase(me))) {
                strings(repo, "stargazers").add(me);
                event("WatchEvent", me, repo, obj("action", "started"));
            }
            return status(204);
        });
        s.route("DELETE", "/user/starred/{o}/{r}", r -> {
            String me = str(r.me(), "login");
            strings(repo(r), "stargazers").removeIf(x -> x.equalsIgnoreCase(me));
            return status(204);
        });
        for (String kind : List.of("views", "clones")) {
            s.route("GET", "/repos/{o}/{r}/traffic/" + kind, r -> {
                Map<String, Object> repo = writable(r);
                @SuppressWarnings("unchecked") List<Map<String, Object>> days = (List<Map<String, Object>>) (List<?>) list(map(repo, "traffic") == null ? new HashMap<>() : map(repo, "traffic"), kind);
                return obj("count", days.stream().mapToLong(d -> num(d, "count")).sum(), "uniques", days.stream().mapToLong(d -> num(d, "uniques")).sum(), kind, days);
            });
        }
        s.route("GET", "/repos/{o}/{r}/traffic/popular/paths", r -> {
            Map<String, Object> t = map(writable(r), "traffic");
            return t == null ? List.of() : list(t, "paths");
        });
        s.route("GET", "/repos/{o}/{r}/traffic/popular/referrers", r -> {
            Map<String, Object> t = map(writable(r), "traffic");
            return t == null ? List.of() : list(t, "referrers");
        });
        s.route("GET", "/repos/{o}/{r}/stats/commit_activity", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            long week = 7L * 86400;
            // The weekly activity is computed on every request, so this stub never answers 202.
            // GitHub can answer 202 while its statistics are still being computed.
            long start = sundayOf(java.time.Instant.now().getEpochSecond()) - 51 * week;
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < 52; i++) out.add(obj("week", start + i * week, "total", 0, "days", new ArrayList<>(List.of(0, 0, 0, 0, 0, 0, 0))));
            for (Git.Commit c : g.log(g.resolve(str(repo, "default_branch")))) {
                long t = java.time.Instant.parse(c.date).getEpochSecond();
                int i = (int) ((t - start) / week);
                if (i < 0 || i >= 52) continue;
                @SuppressWarnings("unchecked") Map<String, Object> w = (Map<String, Object>) out.get(i);
                w.put("total", num(w, "total") + 1);
                @SuppressWarnings("unchecked") List<Object> d = (List<Object>) w.get("days");
                int day = (int) (((t - start) % week) / 86400);
                d.set(day, ((Number) d.get(day)).intValue() + 1);
            }
            return out;
        });
        s.route("GET", "/repos/{o}/{r}/stats/contributors", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            Map<String, Map<Long, long[]>> byAuthor = new TreeMap<>();
            for (Git.Commit c : g.log(g.resolve(str(repo, "default_branch")))) {
                long w = sundayOf(java.time.Instant.parse(c.date).getEpochSecond());
                Map<String, String> before = c.parents.isEmpty() ? Map.of() : g.files(c.parents.get(0));
                long add = 0, del = 0;
                for (Map<String, Object> f : fileChanges(g, before, g.trees.get(c.tree))) {
                    add += num(f, "additions");
                    del += num(f, "deletions");
                }
                long[] t = byAuthor.computeIfAbsent(c.author, k -> new TreeMap<>()).computeIfAbsent(w, k -> new long[3]);
                t[0] += add;
                t[1] += del;
                t[2]++;
            }
            List<Object> out = new ArrayList<>();
            // Only weeks in which the author has commits appear in "weeks". GitHub lists every
            // week of the repository's history, with zeros in the weeks without commits.
            byAuthor.forEach((login, weeks) -> out.add(obj("author", userRef(login), "total", weeks.values().stream().mapToLong(t -> t[2]).sum(),
                    "weeks", mapList(new ArrayList<>(weeks.entrySet()), e -> obj("w", e.getKey(), "a", e.getValue()[0], "d", e.getValue()[1], "c", e.getValue()[2])))));
            out.sort(Comparator.comparing((Object o) -> num((Map<String, Object>) o, "total")));
            return out;
        });
        s.route("GET", "/repos/{o}/{r}/compare/{spec}", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            String[] parts = r.arg(2).split("\\.\\.\\.", 2);
            if (parts.length < 2) throw notFound();
            String base = g.resolve(parts[0]), head = g.resolve(parts[1]);
            if (base == null || head == null) throw notFound();
            String mb = g.mergeBase(base, head);
            List<Git.Commit> ahead = new ArrayList<>(), behind = new ArrayList<>();
            for (Git.Commit c : g.log(head)) if (mb == null || !g.isAncestor(c.sha, mb)) ahead.add(c);
            for (Git.Commit c : g.log(base)) if (mb == null || !g.isAncestor(c.sha, mb)) behind.add(c);
            Collections.reverse(ahead);
            String status = ahead.isEmpty() && behind.isEmpty() ? "identical" : behind.isEmpty() ? "ahead" : ahead.isEmpty() ? "behind" : "diverged";
            return obj("status", status, "ahead_by", ahead.size(), "behind_by", behind.size(), "total_commits", ahead.size(),
                    "base_commit", commitView(repo, g.commits.get(base), false),
                    "merge_base_commit", mb == null ? null : commitView(repo, g.commits.get(mb), false),
                    "commits", mapList(s.page(r, ahead), c -> commitView(repo, c, false)),
                    "files", fileChanges(g, mb == null ? Map.of() : g.files(mb), g.files(head)),
                    "html_url", "https://github.com/" + full(repo) + "/compare/" + r.arg(2));
        });
    }

    private Object createRepo(Req r, String owner) {
        String name = req(r.body(), "name", "Repository");
        if (findRepo(owner + "/" + name) != null)
            throw new ApiError(422, "Repository creation failed.", List.of(obj("resource", "Repository", "code", "custom", "field", "name",
                    "message", "name already exists on this account")));
        Map<String, Object> repo = obj("id", s.newId(), "name", name, "owner", owner, "private", Boolean.TRUE.equals(r.body().get("private")),
                "description", r.body().get("description"), "default_branch", "main", "stargazers", new ArrayList<>(),
                "subscribers", new ArrayList<>(List.of(r.login())), "collaborators", new ArrayList<>(), "topics", new ArrayList<>(),
                "created_at", now(), "updated_at", now(), "pushed_at", now());
        s.all("repos").add(repo);
        Git g = new Git();
        if (Boolean.TRUE.equals(r.body().get("auto_init"))) {
            String readme = g.blob(("# " + name + "\n" + (r.body().get("description") == null ? "" : "\n" + r.body().get("description") + "\n")).getBytes(StandardCharsets.UTF_8));
            Git.Commit c = g.commit(g.tree(Map.of("README.md", readme)), List.of(), "Initial commit", r.login(), r.login() + "@users.noreply.github.com", now());
            g.branches.put("main", c.sha);
        }
        s.git.put(Seed.key(repo), g);
        event("CreateEvent", r.login(), repo, obj("ref_type", "repository"));
        return created(repoView(repo, r.login()));
    }

    private Object starredOf(Req r, String login) {
        List<Map<String, Object>> repos = visibleRepos(r, x -> strings(x, "stargazers").stream().anyMatch(l -> l.equalsIgnoreCase(login)));
        return mapList(s.page(r, repos), x -> repoView(x, r.login()));
    }

    static String language(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".kt") || p.endsWith(".kts")) return "Kotlin";
        if (p.endsWith(".java")) return "Java";
        if (p.endsWith(".py")) return "Python";
        if (p.endsWith(".js")) return "JavaScript";
        if (p.endsWith(".ts")) return "TypeScript";
        if (p.endsWith(".go")) return "Go";
        if (p.endsWith(".rs")) return "Rust";
        if (p.endsWith(".sh")) return "Shell";
        if (p.endsWith(".md")) return "Markdown";
        if (p.endsWith(".yml") || p.endsWith(".yaml")) return "YAML";
        return null;
    }

    // ---- contents, refs, commits ----

    Map<String, Object> contentView(Map<String, Object> repo, Git g, String path, String blob, boolean content) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String full = full(repo);
        // html_url and download_url always name the default branch here, even when the content was
        // read at another ref. GitHub puts the requested ref in these URLs.
        Map<String, Object> v = obj("type", "file", "name", name, "path", path, "sha", blob, "size", g.blobs.get(blob).length,
                "url", api() + "/repos/" + full + "/contents/" + path, "html_url", "https://github.com/" + full + "/blob/" + repo.get("default_branch") + "/" + path,
                "git_url", api() + "/repos/" + full + "/git/blobs/" + blob,
                "download_url", "https://raw.githubusercontent.com/" + full + "/" + repo.get("default_branch") + "/" + path);
        if (content) {
            v.put("encoding", "base64");
            v.put("content", Base64.getMimeEncoder(60, "\n".getBytes()).encodeToString(g.blobs.get(blob)));
        }
        return v;
    }

    private String refOrDefault(Req r, Map<String, Object> repo, Git g, String key) {
        String ref = r.q(key, str(repo, "default_branch"));
        String sha = g.resolve(ref);
        if (sha == null) {
            if (g.commits.isEmpty()) throw error(404, "This repository is empty.");
            throw new ApiError(404, "No commit found for the ref " + ref, null);
        }
        return sha;
    }

    private void contents() {
        s.route("GET", "/repos/{o}/{r}/contents", r -> getContents(r, ""));
        s.route("GET", "/repos/{o}/{r}/contents/{path*}", r -> getContents(r, r.arg(2)));
        s.route("GET", "/repos/{o}/{r}/readme", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            var files = g.files(refOrDefault(r, repo, g, "ref"));
            String path = files.keySet().stream().filter(p -> !p.contains("/") && p.toLowerCase(Locale.ROOT).startsWith("readme")).findFirst().orElse(null);
            if (path == null) throw notFound();
            return fileAnswer(r, repo, g, path, files.get(path));
        });
        s.route("PUT", "/repos/{o}/{r}/contents/{path*}", r -> {
            Map<String, Object> repo = writable(r);
            String path = r.arg(2);
            String message = req(r.body(), "message", "Commit");
            // An empty file's content is "", which GitHub takes; only a missing one is refused.
            if (r.body().get("content") == null) throw invalid("Validation Failed", "Commit", "content", "missing_field");
            String content = String.valueOf(r.body().get("content"));
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                throw invalid("content is not valid Base64", "Commit", "content", "invalid");
            }
            Git g = gitOf(repo);
            String branch = r.body().get("branch") != null ? String.valueOf(r.body().get("branch")) : str(repo, "default_branch");
            String head = g.branches.get(branch);
            if (head == null && !g.branches.isEmpty()) throw new ApiError(404, "Branch " + branch + " not found", null);
            TreeMap<String, String> files = new TreeMap<>(head == null ? Map.of() : g.files(head));
            String old = files.get(path);
            Object sha = r.body().get("sha");
            if (old != null && sha == null) throw invalid("Invalid request.\n\n\"sha\" wasn't supplied.", "Commit", "sha", "missing_field");
            if (sha != null && !String.valueOf(sha).equals(old)) throw error(409, path + " does not match " + sha);
            files.put(path, g.blob(data));
            Git.Commit c = commitOn(r, repo, g, branch, head, files, message);
            return new Resp(old == null ? 201 : 200, obj("content", contentView(repo, g, path, files.get(path), false),
                    "commit", commitView(repo, c, false)));
        });
        s.route("DELETE", "/repos/{o}/{r}/contents/{path*}", r -> {
            Map<String, Object> repo = writable(r);
            String path = r.arg(2);
            String message = req(r.body(), "message", "Commit");
            String sha = req(r.body(), "sha", "Commit");
            Git g = gitOf(repo);
            String branch = r.body().get("branch") != null ? String.valueOf(r.body().get("branch")) : str(repo, "default_branch");
            String head = g.branches.get(branch);
            if (head == null) throw new ApiError(404, "Branch " + branch + " not found", null);
            TreeMap<String, String> files = new TreeMap<>(g.files(head));
            if (!files.containsKey(path)) throw notFound();
            if (!files.get(path).equals(sha)) throw error(409, path + " does not match " + sha);
            files.remove(path);
            Git.Commit c = commitOn(r, repo, g, branch, head, files, message);
            return obj("content", null, "commit", commitView(repo, c, false));
        });
        s.route("GET", "/repos/{o}/{r}/branches", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            List<Map<String, Object>> out = new ArrayList<>();
            g.branches.forEach((b, sha) -> out.add(branchView(repo, b, sha, false)));
            return new ArrayList<Object>(s.page(r, out));
        });
        s.route("GET", "/repos/{o}/{r}/branches/{branch*}", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            String sha = g.branches.get(r.arg(2));
            if (sha == null) throw error(404, "Branch not found");
            return branchView(repo, r.arg(2), sha, true);
        });
        s.route("GET", "/repos/{o}/{r}/tags", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            List<Map<String, Object>> out = new ArrayList<>();
            g.tags.forEach((t, sha) -> out.add(obj("name", t, "commit", obj("sha", sha, "url", api() + "/repos/" + full(repo) + "/commits/" + sha),
                    "zipball_url", api() + "/repos/" + full(repo) + "/zipball/refs/tags/" + t,
                    "tarball_url", api() + "/repos/" + full(repo) + "/tarball/refs/tags/" + t, "node_id", nodeId("REF", t))));
            Collections.reverse(out);
            return new ArrayList<Object>(s.page(r, out));
        });
        s.route("POST", "/repos/{o}/{r}/git/refs", r -> {
            Map<String, Object> repo = writable(r);
            Git g = gitOf(repo);
            String ref = req(r.body(), "ref", "Reference");
            String sha = req(r.body(), "sha", "Reference");
            if (!ref.startsWith("refs/") || ref.split("/").length < 3) throw error(422, "Reference name must start with 'refs/' and have at least two slashes.");
            if (!g.commits.containsKey(sha)) throw error(422, "Object does not exist");
            String name = ref.substring(ref.indexOf('/', 5) + 1);
            Map<String, String> target = ref.startsWith("refs/tags/") ? g.tags : g.branches;
            if (target.containsKey(name)) throw error(422, "Reference already exists");
            target.put(name, sha);
            // A CreateEvent is recorded here only for a new branch, while GitHub also records one
            // when a tag is created.
            if (target == g.branches) event("CreateEvent", r.login(), repo, obj("ref", name, "ref_type", "branch"));
            return created(refView(repo, ref, sha));
        });
        s.route("PATCH", "/repos/{o}/{r}/git/refs/heads/{branch*}", r -> {
            Map<String, Object> repo = writable(r);
            Git g = gitOf(repo);
            String branch = r.arg(2);
            String old = g.branches.get(branch);
            if (old == null) throw error(422, "Reference does not exist");
            String sha = req(r.body(), "sha", "Reference");
            if (!g.commits.containsKey(sha)) throw error(422, "Object does not exist");
            if (!Boolean.TRUE.equals(r.body().get("force")) && !g.isAncestor(old, sha)) throw error(422, "Update is not a fast forward");
            g.branches.put(branch, sha);
            return refView(repo, "refs/heads/" + branch, sha);
        });
        s.route("DELETE", "/repos/{o}/{r}/git/refs/heads/{branch*}", r -> {
            Map<String, Object> repo = writable(r);
            Git g = gitOf(repo);
            if (g.branches.remove(r.arg(2)) == null) throw error(422, "Reference does not exist");
            return status(204);
        });
        s.route("GET", "/repos/{o}/{r}/git/ref/{ref*}", r -> {
            Map<String, Object> repo = repo(r);
            String sha = gitOf(repo).resolve(r.arg(2));
            if (sha == null) throw notFound();
            return refView(repo, "refs/" + r.arg(2), sha);
        });
        s.route("GET", "/repos/{o}/{r}/git/trees/{sha}", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            String treeSha = r.arg(2);
            if (!g.trees.containsKey(treeSha)) {
                String c = g.resolve(treeSha);
                if (c == null) throw notFound();
                treeSha = g.commits.get(c).tree;
            }
            TreeMap<String, String> files = g.trees.get(treeSha);
            boolean recursive = r.query.containsKey("recursive");
            List<Object> entries = new ArrayList<>();
            Set<String> dirs = new TreeSet<>();
            for (var e : files.entrySet()) {
                String p = e.getKey();
                for (int i = p.indexOf('/'); i > 0; i = p.indexOf('/', i + 1)) dirs.add(p.substring(0, i));
                // Every file entry here has mode 100644. GitHub reports each file's real mode,
                // such as 100755 for executables or 120000 for symlinks.
                if (recursive || !p.contains("/"))
                    entries.add(obj("path", p, "mode", "100644", "type", "blob", "sha", e.getValue(), "size", g.blobs.get(e.getValue()).length,
                            "url", api() + "/repos/" + full(repo) + "/git/blobs/" + e.getValue()));
            }
            for (String d : dirs) if (recursive || !d.contains("/"))
                entries.add(obj("path", d, "mode", "040000", "type", "tree", "sha", Git.sha1(("dir " + treeSha + d).getBytes(StandardCharsets.UTF_8))));
            return obj("sha", treeSha, "url", api() + "/repos/" + full(repo) + "/git/trees/" + treeSha, "tree", entries, "truncated", false);
        });
        s.route("POST", "/repos/{o}/{r}/git/blobs", r -> {
            Map<String, Object> repo = writable(r);
            String content = req(r.body(), "content", "Blob");
            byte[] data = "base64".equals(r.body().get("encoding")) ? Base64.getMimeDecoder().decode(content) : content.getBytes(StandardCharsets.UTF_8);
            String sha = gitOf(repo).blob(data);
            return created(obj("sha", sha, "url", api() + "/repos/" + full(repo) + "/git/blobs/" + sha));
        });
        s.route("GET", "/repos/{o}/{r}/git/blobs/{sha}", r -> {
            Map<String, Object> repo = repo(r);
            byte[] data = gitOf(repo).blobs.get(r.arg(2));
            if (data == null) throw notFound();
            return obj("sha", r.arg(2), "size", data.length, "encoding", "base64", "content", Base64.getEncoder().encodeToString(data));
        });
        s.route("POST", "/repos/{o}/{r}/git/trees", r -> {
            Map<String, Object> repo = writable(r);
            Git g = gitOf(repo);
            Object base = r.body().get("base_tree");
            if (base != null && !g.trees.containsKey(String.valueOf(base))) throw error(422, "Invalid tree info");
            TreeMap<String, String> files = new TreeMap<>(base == null ? Map.of() : g.trees.get(String.valueOf(base)));
            for (Object o : list(r.body(), "tree")) {
                @SuppressWarnings("unchecked") Map<String, Object> e = (Map<String, Object>) o;
                String path = req(e, "path", "Tree");
                if (e.containsKey("content")) files.put(path, g.blob(String.valueOf(e.get("content")).getBytes(StandardCharsets.UTF_8)));
                else if (e.get("sha") == null) files.remove(path);
                else if (!g.blobs.containsKey(String.valueOf(e.get("sha")))) throw error(422, "Invalid tree info: blob " + e.get("sha") + " not found");
                else files.put(path, String.valueOf(e.get("sha")));
            }
            String sha = g.tree(files);
            return created(obj("sha", sha, "url", api() + "/repos/" + full(repo) + "/git/trees/" + sha, "truncated", false));
        });
        s.route("POST", "/repos/{o}/{r}/git/commits", r -> {
            Map<String, Object> repo = writable(r);
            Git g = gitOf(repo);
            String tree = req(r.body(), "tree", "Commit");
            if (!g.trees.containsKey(tree)) throw error(422, "Tree SHA does not exist");
            List<String> parents = new ArrayList<>();
            for (Object p : list(r.body(), "parents")) {
                if (!g.commits.containsKey(String.valueOf(p))) throw error(422, "Parent SHA does not exist or is not a commit object");
                parents.add(String.valueOf(p));
            }
            // Any author or committer object in the request body is ignored here. The commit
            // always carries the caller's login and a noreply address dated now. GitHub uses the
            // given author and committer.
            Git.Commit c = g.commit(tree, parents, req(r.body(), "message", "Commit"), r.login(), r.login() + "@users.noreply.github.com", now());
            return created(obj("sha", c.sha, "node_id", nodeId("C", c.sha), "message", c.message, "tree", obj("sha", tree),
                    "parents", mapList(parents, p -> obj("sha", p)), "author", obj("name", c.author, "email", c.email, "date", c.date),
                    "url", api() + "/repos/" + full(repo) + "/git/commits/" + c.sha));
        });
        s.route("GET", "/repos/{o}/{r}/commits", r -> {
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            String head = refOrDefault(r, repo, g, "sha");
            String path = r.query.get("path"), author = r.query.get("author"), since = r.query.get("since"), until = r.query.get("until");
            List<Git.Commit> out = new ArrayList<>();
            for (Git.Commit c : g.log(head)) {
                if (author != null && !author.equalsIgnoreCase(c.author) && !author.equalsIgnoreCase(c.email)) continue;
                if (since != null && c.date.compareTo(since) < 0) continue;
                if (until != null && c.date.compareTo(until) > 0) continue;
                if (path != null && !path.isEmpty()) {
                    Map<String, String> before = c.parents.isEmpty() ? Map.of() : g.files(c.parents.get(0));
                    Map<String, String> after = g.trees.get(c.tree);
                    boolean touched = Git.changes(before, after).keySet().stream().anyMatch(p -> p.equals(path) || p.startsWith(path + "/"));
                    if (!touched) continue;
                }
                out.add(c);
            }
            return mapList(s.page(r, out), c -> commitView(repo, c, false));
        });
        s.route("GET", "/repos/{o}/{r}/commits/{ref*}", r -> {
            String ref = r.arg(2);
            if (ref.endsWith("/check-runs")) return checkRuns(r, ref.substring(0, ref.length() - 11));
            if (ref.endsWith("/status")) return combinedStatus(r, ref.substring(0, ref.length() - 7));
            Map<String, Object> repo = repo(r);
            Git g = gitOf(repo);
            String sha = g.resolve(ref);
            if (sha == null) throw error(422, "No commit found for SHA: " + ref);
            if (r.accept().contains("vnd.github.sha")) return text("application/vnd.github.sha; charset=utf-8", sha);
            return commitView(repo, g.commits.get(sha), true);
        });
        // The tarball route is answered with the same zip as the zipball route, while GitHub
        // serves a gzipped tar for tarball.
        for (String kind : List.of("zipball", "tarball")) s.route("GET", "/repos/{o}/{r}/" + kind + "/{ref*}", this::archive);
        s.route("GET", "/repos/{o}/{r}/releases", r -> {
            Map<String, Object> repo = repo(r);
            boolean writer = canWrite(repo, r.login());
            List<Map<String, Object>> out = s.filter("releases", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && (writer || !bool(x, "draft")));
            out.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("created_at", ""))).reversed());
            return mapList(s.page(r, out), this::releaseView);
        });
        s.route("GET", "/repos/{o}/{r}/releases/latest", r -> {
            Map<String, Object> repo = repo(r);
            return s.filter("releases", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && !bool(x, "draft") && !bool(x, "prerelease")).stream()
                    .max(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("created_at", ""))))
                    .map(x -> (Object) releaseView(x)).orElseThrow(GitHubApiServer::notFound);
        });
        s.route("GET", "/repos/{o}/{r}/releases/tags/{tag*}", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> rel = s.find("releases", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && r.arg(2).equals(str(x, "tag_name")));
            if (rel == null) throw notFound();
            return releaseView(rel);
        });
        s.route("GET", "/repos/{o}/{r}/releases/{id}", r -> releaseView(release(r, repo(r))));
        // The asset's file, as github.com serves a browser_download_url: its size in bytes (the name over and over).
        s.route("GET", "/{o}/{r}/releases/download/{tag}/{name}", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> rel = s.find("releases", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && r.arg(2).equals(str(x, "tag_name")));
            @SuppressWarnings("unchecked") Map<String, Object> asset = rel == null ? null : (Map<String, Object>) list(rel, "assets").stream()
                    .filter(a -> r.arg(3).equals(str((Map<String, Object>) a, "name"))).findFirst().orElse(null);
            if (asset == null) throw notFound();
            asset.put("download_count", num(asset, "download_count") + 1);
            Resp resp = new Resp(200, filler(r.arg(3), (int) num(asset, "size")));
            resp.type = String.valueOf(asset.getOrDefault("content_type", "application/octet-stream"));
            return resp;
        });
        s.route("POST", "/repos/{o}/{r}/releases", r -> {
            Map<String, Object> repo = writable(r);
            String tag = req(r.body(), "tag_name", "Release");
            if (s.find("releases", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && tag.equals(str(x, "tag_name"))) != null)
                throw invalid("Validation Failed", "Release", "tag_name", "already_exists");
            Git g = gitOf(repo);
            if (!g.tags.containsKey(tag)) {
                String target = String.valueOf(r.body().getOrDefault("target_commitish", repo.get("default_branch")));
                String sha = g.resolve(target);
                if (sha == null) throw invalid("Validation Failed", "Release", "target_commitish", "invalid");
                g.tags.put(tag, sha);
            }
            Map<String, Object> rel = obj("id", s.newId(), "repo", full(repo), "tag_name", tag,
                    "target_commitish", r.body().getOrDefault("target_commitish", repo.get("default_branch")),
                    "name", r.body().getOrDefault("name", tag), "body", r.body().get("body"), "draft", Boolean.TRUE.equals(r.body().get("draft")),
                    "prerelease", Boolean.TRUE.equals(r.body().get("prerelease")), "author", r.login(), "created_at", now(),
                    "published_at", Boolean.TRUE.equals(r.body().get("draft")) ? null : now(), "assets", new ArrayList<>());
            s.all("releases").add(rel);
            event("ReleaseEvent", r.login(), repo, obj("action", "published", "release", releaseView(rel)));
            return created(releaseView(rel));
        });
        s.route("PATCH", "/repos/{o}/{r}/releases/{id}", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> rel = release(r, repo);
            for (String k : List.of("tag_name", "target_commitish", "name", "body", "draft", "prerelease"))
                if (r.body().containsKey(k)) rel.put(k, r.body().get(k));
            if (!bool(rel, "draft") && rel.get("published_at") == null) rel.put("published_at", now());
            return releaseView(rel);
        });
        s.route("DELETE", "/repos/{o}/{r}/releases/{id}", r -> {
            Map<String, Object> repo = writable(r);
            s.all("releases").remove(release(r, repo));
            return status(204);
        });
        s.route("POST", "/repos/{o}/{r}/releases/generate-notes", r -> {
            Map<String, Object> repo = writable(r);
            Git g = gitOf(repo);
            String tag = req(r.body(), "tag_name", "Release");
            String head = g.resolve(g.tags.containsKey(tag) ? tag : String.valueOf(r.body().getOrDefault("target_commitish", repo.get("default_branch"))));
            Object prevTag = r.body().get("previous_tag_name");
            String prev = prevTag == null ? null : g.resolve(String.valueOf(prevTag));
            if (prevTag != null && prev == null) throw invalid("Validation Failed", "Release", "previous_tag_name", "invalid");
            StringBuilder body = new StringBuilder("## What's Changed\n");
            for (Git.Commit c : g.log(head)) {
                if (prev != null && g.isAncestor(c.sha, prev)) continue;
                body.append("* ").append(c.message.lines().findFirst().orElse("")).append(" by @").append(c.author).append('\n');
            }
            // The generated notes here list one line per commit (first message line and author
            // name). GitHub's generated notes list merged pull requests and their new
            // contributors.
            if (prevTag != null) body.append("\n**Full Changelog**: https://github.com/").append(full(repo)).append("/compare/").append(prevTag).append("...").append(tag);
            return obj("name", tag, "body", body.toString());
        });
    }

    private Map<String, Object> release(Req r, Map<String, Object> repo) {
        Map<String, Object> rel = s.find("releases", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "id") == r.intArg(2));
        if (rel == null || (bool(rel, "draft") && !canWrite(repo, r.login()))) throw notFound();
        return rel;
    }

    Map<String, Object> refView(Map<String, Object> repo, String ref, String sha) {
        return obj("ref", ref, "node_id", nodeId("REF", ref), "url", api() + "/repos/" + full(repo) + "/git/" + ref,
                "object", obj("type", "commit", "sha", sha, "url", api() + "/repos/" + full(repo) + "/git/commits/" + sha));
    }

    Map<String, Object> branchView(Map<String, Object> repo, String name, String sha, boolean detail) {
        Map<String, Object> v = obj("name", name, "commit", obj("sha", sha, "url", api() + "/repos/" + full(repo) + "/commits/" + sha),
                "protected", strings(repo, "protected_branches").contains(name));
        if (detail) {
            v.put("commit", commitView(repo, gitOf(repo).commits.get(sha), false));
            v.put("_links", obj("html", "https://github.com/" + full(repo) + "/tree/" + name));
        }
        return v;
    }

    private Git.Commit commitOn(Req r, Map<String, Object> repo, Git g, String branch, String head, Map<String, String> files, String message) {
        Git.Commit c = g.commit(g.tree(files), head == null ? List.of() : List.of(head), message, r.login(), r.login() + "@users.noreply.github.com", now());
        g.branches.put(branch, c.sha);
        repo.put("pushed_at", now());
        repo.put("updated_at", now());
        event("PushEvent", r.login(), repo, obj("ref", "refs/heads/" + branch, "head", c.sha, "before", head, "size", 1,
                "commits", List.of(obj("sha", c.sha, "message", message, "author", obj("name", r.login())))));
        return c;
    }

    private Object getContents(Req r, String path) {
        Map<String, Object> repo = repo(r);
        Git g = gitOf(repo);
        if (g.commits.isEmpty()) throw error(404, "This repository is empty.");
        TreeMap<String, String> files = g.files(refOrDefault(r, repo, g, "ref"));
        if (files.containsKey(path)) return fileAnswer(r, repo, g, path, files.get(path));
        String prefix = path.isEmpty() ? "" : path + "/";
        Map<String, Object> entries = new TreeMap<>();
        for (var e : files.entrySet()) {
            if (!e.getKey().startsWith(prefix)) continue;
            String rest = e.getKey().substring(prefix.length());
            int slash = rest.indexOf('/');
            if (slash < 0) entries.put(rest, contentView(repo, g, e.getKey(), e.getValue(), false));
            else {
                String dir = rest.substring(0, slash);
                entries.putIfAbsent(dir, obj("type", "dir", "name", dir, "path", prefix + dir, "sha", Git.sha1((prefix + dir).getBytes(StandardCharsets.UTF_8)),
                        "size", 0, "url", api() + "/repos/" + full(repo) + "/contents/" + prefix + dir,
                        "html_url", "https://github.com/" + full(repo) + "/tree/" + repo.get("default_branch") + "/" + prefix + dir, "download_url", null));
            }
        }
        if (entries.isEmpty()) throw notFound();
        List<Object> out = new ArrayList<>(entries.values());
        out.sort(Comparator.comparing((Object o) -> !"dir".equals(((Map<?, ?>) o).get("type"))));
        return out;
    }

    private Object fileAnswer(Req r, Map<String, Object> repo, Git g, String path, String blob) {
        String accept = r.accept();
        byte[] data = g.blobs.get(blob);
        if (accept.contains("vnd.github.raw")) {
            Resp resp = new Resp(200, data);
            resp.type = "application/vnd.github.raw";
            return resp;
        }
        if (accept.contains("vnd.github.html")) return text("text/html; charset=utf-8", Markdown.render(new String(data, StandardCharsets.UTF_8), path));
        return contentView(repo, g, path, blob, true);
    }

    // ---- issues ----

    private void issues() {
        s.route("GET", "/repos/{o}/{r}/issues", r -> {
            Map<String, Object> repo = repo(r);
            String state = r.q("state", "open");
            List<String> labels = r.query.containsKey("labels") ? Arrays.asList(r.query.get("labels").split(",")) : List.of();
            List<Map<String, Object>> out = s.filter("issues", i -> full(repo).equalsIgnoreCase(str(i, "repo"))
                    && (state.equals("all") || state.equals(str(i, "state")))
                    && strings(i, "labels").containsAll(labels)
                    && (!r.query.containsKey("creator") || r.query.get("creator").equalsIgnoreCase(str(i, "user")))
                    && (!r.query.containsKey("assignee") || strings(i, "assignees").stream().anyMatch(a -> a.equalsIgnoreCase(r.query.get("assignee")))));
            sortIssues(r, out);
            return mapList(s.page(r, out), this::issueView);
        });
        s.route("GET", "/repos/{o}/{r}/issues/{n}", r -> {
            if (r.arg(2).equals("comments")) {
                Map<String, Object> repo = repo(r);
                return mapList(s.page(r, s.filter("comments", c -> full(repo).equalsIgnoreCase(str(c, "repo")))), this::commentView);
            }
            return issueView(issue(r, repo(r), r.intArg(2)));
        });
        s.route("POST", "/repos/{o}/{r}/issues", r -> {
            Map<String, Object> repo = repo(r);
            r.me();
            if (Boolean.FALSE.equals(repo.get("has_issues"))) throw error(410, "Issues are disabled for this repo");
            String title = req(r.body(), "title", "Issue");
            boolean writer = canWrite(repo, r.login());
            Map<String, Object> issue = obj("id", s.newId(), "repo", full(repo), "number", nextNumber(repo), "title", title,
                    "body", r.body().get("body"), "state", "open", "user", r.login(),
                    "labels", writer ? labelNames(repo, list(r.body(), "labels")) : new ArrayList<>(),
                    "assignees", writer ? new ArrayList<>(list(r.body(), "assignees")) : new ArrayList<>(),
                    "milestone", writer ? r.body().get("milestone") : null, "created_at", now(), "updated_at", now());
            s.all("issues").add(issue);
            event("IssuesEvent", r.login(), repo, obj("action", "opened", "issue", issueView(issue)));
            notifyWatchers(repo, r.login(), title, "Issue", "subscribed");
            return created(issueView(issue));
        });
        s.route("PATCH", "/repos/{o}/{r}/issues/{n}", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> issue = issue(r, repo, r.intArg(2));
            String me = str(r.me(), "login");
            boolean writer = canWrite(repo, me);
            if (!writer && !me.equalsIgnoreCase(str(issue, "user"))) throw error(403, "Must have push access to repository");
            Map<String, Object> b = r.body();
            if (b.containsKey("title")) issue.put("title", req(b, "title", "Issue"));
            if (b.containsKey("body")) issue.put("body", b.get("body"));
            if (b.containsKey("state")) {
                String state = String.valueOf(b.get("state"));
                if (!state.equals("open") && !state.equals("closed")) throw invalid("Validation Failed", "Issue", "state", "invalid");
                if (!state.equals(issue.get("state"))) {
                    issue.put("state", state);
                    issue.put("closed_at", state.equals("closed") ? now() : null);
                    issue.put("state_reason", state.equals("closed") ? b.getOrDefault("state_reason", "completed") : "reopened");
                    event("IssuesEvent", me, repo, obj("action", state.equals("closed") ? "closed" : "reopened", "issue", issueView(issue)));
                }
            } else if (b.containsKey("state_reason")) issue.put("state_reason", b.get("state_reason"));
            if (writer && b.containsKey("labels")) issue.put("labels", labelNames(repo, list(b, "labels")));
            if (writer && b.containsKey("assignees")) issue.put("assignees", new ArrayList<>(list(b, "assignees")));
            if (writer && b.containsKey("milestone")) {
                Object m = b.get("milestone");
                if (m != null && s.find("milestones", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "number") == ((Number) m).longValue()) == null)
                    throw invalid("Validation Failed", "Issue", "milestone", "invalid");
                issue.put("milestone", m);
            }
            if (writer && b.containsKey("locked")) issue.put("locked", b.get("locked"));
            issue.put("updated_at", now());
            return issueView(issue);
        });
        s.route("PUT", "/repos/{o}/{r}/issues/{n}/labels", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> issue = issue(r, repo, r.intArg(2));
            issue.put("labels", labelNames(repo, list(r.body(), "labels")));
            issue.put("updated_at", now());
            return mapList(strings(issue, "labels"), l -> labelView(repo, l));
        });
        s.route("POST", "/repos/{o}/{r}/issues/{n}/labels", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> issue = issue(r, repo, r.intArg(2));
            for (String l : labelNames(repo, list(r.body(), "labels"))) if (!strings(issue, "labels").contains(l)) strings(issue, "labels").add(l);
            return mapList(strings(issue, "labels"), l -> labelView(repo, l));
        });
        s.route("DELETE", "/repos/{o}/{r}/issues/{n}/labels/{name}", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> issue = issue(r, repo, r.intArg(2));
            if (!strings(issue, "labels").removeIf(l -> l.equalsIgnoreCase(r.arg(3)))) throw error(404, "Label does not exist");
            return mapList(strings(issue, "labels"), l -> labelView(repo, l));
        });
        s.route("GET", "/repos/{o}/{r}/issues/{n}/comments", r -> {
            Map<String, Object> repo = repo(r);
            long n = num(issue(r, repo, r.intArg(2)), "number");
            return mapList(s.page(r, s.filter("comments", c -> full(repo).equalsIgnoreCase(str(c, "repo")) && num(c, "issue") == n)), this::commentView);
        });
        s.route("POST", "/repos/{o}/{r}/issues/{n}/comments", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> issue = issue(r, repo, r.intArg(2));
            r.me();
            if (bool(issue, "locked") && !canWrite(repo, r.login())) throw error(403, "Unable to create comment because issue is locked.");
            Map<String, Object> c = obj("id", s.newId(), "repo", full(repo), "issue", issue.get("number"), "user", r.login(),
                    "body", req(r.body(), "body", "IssueComment"), "created_at", now());
            s.all("comments").add(c);
            issue.put("updated_at", now());
            event("IssueCommentEvent", r.login(), repo, obj("action", "created", "issue", issueView(issue), "comment", commentView(c)));
            return created(commentView(c));
        });
        s.route("GET", "/repos/{o}/{r}/issues/comments/{id}", r -> commentView(comment(r, repo(r))));
        s.route("PATCH", "/repos/{o}/{r}/issues/comments/{id}", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> c = comment(r, repo);
            ownOrWriter(r, repo, c);
            c.put("body", req(r.body(), "body", "IssueComment"));
            c.put("updated_at", now());
            return commentView(c);
        });
        s.route("DELETE", "/repos/{o}/{r}/issues/comments/{id}", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> c = comment(r, repo);
            ownOrWriter(r, repo, c);
            s.all("comments").remove(c);
            return status(204);
        });
        // reactions of an issue and of an issue comment: "subject" is "issue:<repo>#<number>" or "comment:<id>"
        s.route("GET", "/repos/{o}/{r}/issues/comments/{id}/reactions", r -> listReactions(r, "comment:" + num(comment(r, repo(r)), "id")));
        s.route("POST", "/repos/{o}/{r}/issues/comments/{id}/reactions", r -> addReaction(r, "comment:" + num(comment(r, repo(r)), "id")));
        s.route("DELETE", "/repos/{o}/{r}/issues/comments/{id}/reactions/{rid}", r -> deleteReaction(r, "comment:" + num(comment(r, repo(r)), "id"), r.intArg(3)));
        s.route("GET", "/repos/{o}/{r}/issues/{n}/reactions", r -> listReactions(r, issueSubject(r)));
        s.route("POST", "/repos/{o}/{r}/issues/{n}/reactions", r -> addReaction(r, issueSubject(r)));
        s.route("DELETE", "/repos/{o}/{r}/issues/{n}/reactions/{rid}", r -> deleteReaction(r, issueSubject(r), r.intArg(3)));
        s.route("GET", "/repos/{o}/{r}/issues/{n}/events", r -> {
            Map<String, Object> repo = repo(r);
            issue(r, repo, r.intArg(2));
            // The issue events list is always empty in this stub, after the issue has been checked
            // to exist. GitHub lists events such as labelled, assigned or closed.
            return List.of();
        });
    }

    void sortIssues(Req r, List<Map<String, Object>> out) {
        String sort = r.q("sort", "created");
        Comparator<Map<String, Object>> cmp = switch (sort) {
            case "updated" -> Comparator.comparing(x -> String.valueOf(x.getOrDefault("updated_at", "")));
            case "comments" -> Comparator.comparing(x -> (Long) (long) s.filter("comments", c -> str(c, "repo").equalsIgnoreCase(str(x, "repo")) && num(c, "issue") == num(x, "number")).size());
            default -> Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("created_at", ""))).thenComparing(x -> num(x, "number"));
        };
        out.sort("asc".equals(r.q("direction", "desc")) ? cmp : cmp.reversed());
    }

    private static final List<String> REACTIONS = List.of("+1", "-1", "laugh", "confused", "heart", "hooray", "rocket", "eyes");

    private String issueSubject(Req r) {
        Map<String, Object> repo = repo(r);
        return "issue:" + full(repo).toLowerCase(Locale.ROOT) + "#" + num(issue(r, repo, r.intArg(2)), "number");
    }

    /** GitHub's reaction rollup of [subject]: total_count and one count per content. */
    Map<String, Object> reactionCounts(String subject) {
        List<Map<String, Object>> all = s.filter("reactions", x -> subject.equals(str(x, "subject")));
        Map<String, Object> v = obj("total_count", all.size());
        for (String c : REACTIONS) v.put(c, all.stream().filter(x -> c.equals(str(x, "content"))).count());
        return v;
    }

    private Map<String, Object> reactionView(Map<String, Object> x) {
        return obj("id", x.get("id"), "node_id", nodeId("REA", x.get("id")), "user", userRef(str(x, "user")), "content", x.get("content"),
                "created_at", x.get("created_at"));
    }

    private Object listReactions(Req r, String subject) {
        String content = r.q("content", null);
        return mapList(s.page(r, s.filter("reactions", x -> subject.equals(str(x, "subject"))
                && (content == null || content.equals(str(x, "content"))))), this::reactionView);
    }

    /** 201 with the new reaction, or 200 with the viewer's reaction of that content when it exists. */
    private Object addReaction(Req r, String subject) {
        String login = str(r.me(), "login");
        String content = req(r.body(), "content", "Reaction");
        if (!REACTIONS.contains(content)) throw error(422, "Validation Failed");
        Map<String, Object> old = s.find("reactions", x -> subject.equals(str(x, "subject")) && content.equals(str(x, "content"))
                && login.equalsIgnoreCase(str(x, "user")));
        if (old != null) return reactionView(old);
        Map<String, Object> x = obj("id", s.newId(), "subject", subject, "user", login, "content", content, "created_at", now());
        s.all("reactions").add(x);
        return created(reactionView(x));
    }

    /** Only the reaction's author removes it. */
    private Object deleteReaction(Req r, String subject, int id) {
        String login = str(r.me(), "login");
        Map<String, Object> x = s.find("reactions", y -> subject.equals(str(y, "subject")) && num(y, "id") == id);
        if (x == null) throw notFound();
        if (!login.equalsIgnoreCase(str(x, "user"))) throw error(403, "Must be the reaction's author");
        s.all("reactions").remove(x);
        return status(204);
    }

    private void ownOrWriter(Req r, Map<String, Object> repo, Map<String, Object> c) {
        String me = str(r.me(), "login");
        if (!me.equalsIgnoreCase(str(c, "user")) && !canWrite(repo, me)) throw error(403, "Must have push access to repository");
    }

    private Map<String, Object> comment(Req r, Map<String, Object> repo) {
        Map<String, Object> c = s.find("comments", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "id") == r.intArg(2));
        if (c == null) throw notFound();
        return c;
    }

    long nextNumber(Map<String, Object> repo) {
        return s.filter("issues", i -> full(repo).equalsIgnoreCase(str(i, "repo"))).stream().mapToLong(i -> num(i, "number")).max().orElse(0) + 1;
    }

    List<String> labelNames(Map<String, Object> repo, List<Object> given) {
        List<String> out = new ArrayList<>();
        for (Object o : given) {
            String name = o instanceof Map<?, ?> m ? String.valueOf(m.get("name")) : String.valueOf(o);
            Map<String, Object> l = s.find("labels", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && str(x, "name").equalsIgnoreCase(name));
            if (l == null) {
                // GitHub creates a label it does not know yet.
                l = obj("id", s.newId(), "repo", full(repo), "name", name, "color", "ededed", "description", null);
                s.all("labels").add(l);
            }
            if (!out.contains(str(l, "name"))) out.add(str(l, "name"));
        }
        return out;
    }

    void notifyWatchers(Map<String, Object> repo, String actor, String title, String type, String reason) {
        for (String w : strings(repo, "subscribers")) {
            if (w.equalsIgnoreCase(actor)) continue;
            // A notification's subject url and latest_comment_url are null here. GitHub links them
            // to the issue or pull request API resource.
            s.all("notifications").add(0, obj("id", String.valueOf(s.newId()), "user", w, "repo", full(repo), "unread", true, "reason", reason,
                    "updated_at", now(), "subject", obj("title", title, "type", type, "url", null, "latest_comment_url", null)));
        }
    }

    // ---- pull requests ----

    private void pulls() {
        s.route("GET", "/repos/{o}/{r}/pulls", r -> {
            Map<String, Object> repo = repo(r);
            String state = r.q("state", "open");
            List<Map<String, Object>> out = s.filter("issues", i -> full(repo).equalsIgnoreCase(str(i, "repo")) && map(i, "pull") != null
                    && (state.equals("all") || state.equals(str(i, "state")))
                    && (!r.query.containsKey("base") || r.query.get("base").equals(str(map(i, "pull"), "base")))
                    && (!r.query.containsKey("head") || r.query.get("head").replaceFirst("^[^:]*:", "").equals(str(map(i, "pull"), "head"))));
            sortIssues(r, out);
            return mapList(s.page(r, out), this::pullView);
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}", r -> {
            if (r.arg(2).equals("comments")) {
                Map<String, Object> repo = repo(r);
                return mapList(s.page(r, visibleReviewComments(r, repo, -1)), this::reviewCommentView);
            }
            return pullView(pull(r, repo(r), r.intArg(2)));
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/files", r -> {
            Map<String, Object> repo = repo(r);
            return new ArrayList<Object>(s.page(r, pullFiles(repo, map(pull(r, repo, r.intArg(2)), "pull"))));
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/commits", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> p = map(pull(r, repo, r.intArg(2)), "pull");
            Git g = gitOf(repo);
            String head = headSha(repo, p), base = g.resolve(str(p, "base"));
            String mb = base == null ? null : g.mergeBase(base, head);
            List<Git.Commit> out = new ArrayList<>();
            for (Git.Commit c : g.log(head)) if (mb == null || !g.isAncestor(c.sha, mb)) out.add(c);
            Collections.reverse(out);
            return mapList(s.page(r, out), c -> commitView(repo, c, false));
        });
        s.route("POST", "/repos/{o}/{r}/pulls", r -> {
            Map<String, Object> repo = repo(r);
            r.me();
            Git g = gitOf(repo);
            String title = req(r.body(), "title", "PullRequest");
            String head = req(r.body(), "head", "PullRequest").replaceFirst("^[^:]*:", "");
            String base = req(r.body(), "base", "PullRequest");
            // The head is looked up only among this repository's branches, after any "owner:"
            // prefix has been stripped. So a head branch in another fork is refused here, while
            // GitHub opens a pull request from that fork's branch.
            if (!g.branches.containsKey(head)) throw invalid("Validation Failed", "PullRequest", "head", "invalid");
            if (!g.branches.containsKey(base)) throw invalid("Validation Failed", "PullRequest", "base", "invalid");
            if (g.isAncestor(g.branches.get(head), g.branches.get(base)))
                throw new ApiError(422, "Validation Failed", List.of(obj("resource", "PullRequest", "code", "custom", "message", "No commits between " + base + " and " + head)));
            if (s.find("issues", i -> full(repo).equalsIgnoreCase(str(i, "repo")) && map(i, "pull") != null && "open".equals(str(i, "state"))
                    && head.equals(str(map(i, "pull"), "head")) && base.equals(str(map(i, "pull"), "base"))) != null)
                throw new ApiError(422, "Validation Failed", List.of(obj("resource", "PullRequest", "code", "custom", "message", "A pull request already exists for " + str(repo, "owner") + ":" + head + ".")));
            Map<String, Object> pr = obj("id", s.newId(), "repo", full(repo), "number", nextNumber(repo), "title", title, "body", r.body().get("body"),
                    "state", "open", "user", r.login(), "labels", new ArrayList<>(), "assignees", new ArrayList<>(), "created_at", now(), "updated_at", now(),
                    "pull", obj("head", head, "base", base, "draft", Boolean.TRUE.equals(r.body().get("draft")), "merged", false, "requested_reviewers", new ArrayList<>()));
            s.all("issues").add(pr);
            event("PullRequestEvent", r.login(), repo, obj("action", "opened", "number", pr.get("number")));
            notifyWatchers(repo, r.login(), title, "PullRequest", "subscribed");
            return created(pullView(pr));
        });
        s.route("PATCH", "/repos/{o}/{r}/pulls/{n}", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> pr = pull(r, repo, r.intArg(2));
            String me = str(r.me(), "login");
            if (!canWrite(repo, me) && !me.equalsIgnoreCase(str(pr, "user"))) throw error(403, "Must have push access to repository");
            Map<String, Object> b = r.body();
            if (b.containsKey("title")) pr.put("title", b.get("title"));
            if (b.containsKey("body")) pr.put("body", b.get("body"));
            if (b.containsKey("base")) {
                if (!gitOf(repo).branches.containsKey(String.valueOf(b.get("base")))) throw invalid("Validation Failed", "PullRequest", "base", "invalid");
                map(pr, "pull").put("base", b.get("base"));
            }
            if (b.containsKey("state")) {
                if (bool(map(pr, "pull"), "merged")) throw invalid("Validation Failed", "PullRequest", "state", "invalid");
                // Any state value is stored as given here, while GitHub accepts only "open" or
                // "closed".
                pr.put("state", b.get("state"));
                pr.put("closed_at", "closed".equals(b.get("state")) ? now() : null);
            }
            pr.put("updated_at", now());
            return pullView(pr);
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/merge", r -> bool(map(pull(r, repo(r), r.intArg(2)), "pull"), "merged") ? status(204) : status(404));
        s.route("PUT", "/repos/{o}/{r}/pulls/{n}/merge", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> pr = pull(r, repo, r.intArg(2));
            Map<String, Object> p = map(pr, "pull");
            Git g = gitOf(repo);
            if (bool(p, "merged") || !"open".equals(str(pr, "state"))) throw error(405, "Pull Request is not mergeable");
            if (bool(p, "draft")) throw error(405, "Pull Request is still a draft");
            String head = headSha(repo, p);
            Object sha = r.body().get("sha");
            if (sha != null && !String.valueOf(sha).equals(head)) throw error(409, "Head branch was modified. Review and try the merge again.");
            String baseSha = g.branches.get(str(p, "base"));
            String mb = g.mergeBase(baseSha, head);
            TreeMap<String, String> merged = new TreeMap<>(g.files(baseSha));
            Map<String, String> from = mb == null ? Map.of() : g.files(mb), to = g.files(head);
            for (var e : Git.changes(from, to).entrySet()) {
                String base = merged.get(e.getKey());
                // A conflict is found per file here: a file changed on the base since the merge
                // base and also changed by the pull request refuses the merge, even if the edits
                // touch different lines. GitHub merges edits to separate lines of the same file.
                if (base != null && !Objects.equals(base, from.get(e.getKey())) && !Objects.equals(base, to.get(e.getKey())))
                    throw error(405, "Pull Request is not mergeable");
                if (e.getValue().equals("removed")) merged.remove(e.getKey());
                else merged.put(e.getKey(), to.get(e.getKey()));
            }
            String method = String.valueOf(r.body().getOrDefault("merge_method", "merge"));
            String title = String.valueOf(r.body().getOrDefault("commit_title", "Merge pull request #" + pr.get("number") + " from " + str(repo, "owner") + "/" + p.get("head")));
            String message = r.body().get("commit_message") == null ? title : title + "\n\n" + r.body().get("commit_message");
            // Only "merge" gives two parents here. Any other merge_method, including "rebase" or
            // an unknown word, makes one single-parent commit. GitHub's rebase replays each commit
            // of the pull request, and GitHub rejects an unknown method.
            List<String> parents = method.equals("merge") ? List.of(baseSha, head) : List.of(baseSha);
            Git.Commit c = g.commit(g.tree(merged), parents, message, r.login(), r.login() + "@users.noreply.github.com", now());
            g.branches.put(str(p, "base"), c.sha);
            p.put("merged", true);
            p.put("merged_at", now());
            p.put("merged_by", r.login());
            p.put("merge_commit_sha", c.sha);
            p.put("head_sha", head);
            p.put("base_sha", baseSha);
            pr.put("state", "closed");
            pr.put("closed_at", now());
            event("PullRequestEvent", r.login(), repo, obj("action", "closed", "number", pr.get("number"), "merged", true));
            return obj("sha", c.sha, "merged", true, "message", "Pull Request successfully merged");
        });
        // Only "reviewers" is read here; any team_reviewers in the body is ignored, while GitHub
        // requests reviews from those teams as well.
        s.route("POST", "/repos/{o}/{r}/pulls/{n}/requested_reviewers", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> pr = pull(r, repo, r.intArg(2));
            for (Object o : list(r.body(), "reviewers")) {
                if (account(String.valueOf(o)) == null || !canWrite(repo, String.valueOf(o)))
                    throw error(422, "Reviews may only be requested from collaborators. One or more of the users or teams you specified is not a collaborator of the " + full(repo) + " repository.");
                if (String.valueOf(o).equalsIgnoreCase(str(pr, "user"))) throw error(422, "Review cannot be requested from pull request author.");
                if (!strings(map(pr, "pull"), "requested_reviewers").contains(String.valueOf(o))) strings(map(pr, "pull"), "requested_reviewers").add(String.valueOf(o));
            }
            return created(pullView(pr));
        });
        s.route("DELETE", "/repos/{o}/{r}/pulls/{n}/requested_reviewers", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> pr = pull(r, repo, r.intArg(2));
            strings(map(pr, "pull"), "requested_reviewers").removeAll(list(r.body(), "reviewers"));
            return pullView(pr);
        });
        // reviews
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/reviews", r -> {
            Map<String, Object> repo = repo(r);
            long n = num(pull(r, repo, r.intArg(2)), "number");
            return mapList(s.page(r, s.filter("reviews", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "pull") == n
                    && (!"PENDING".equals(str(x, "state")) || str(x, "user").equalsIgnoreCase(String.valueOf(r.login()))))), this::reviewView);
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/reviews/{id}", r -> reviewView(review(r, repo(r))));
        s.route("POST", "/repos/{o}/{r}/pulls/{n}/reviews", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> pr = pull(r, repo, r.intArg(2));
            String me = str(r.me(), "login");
            Object event = r.body().get("event");
            if (event == null && s.find("reviews", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "pull") == num(pr, "number")
                    && "PENDING".equals(str(x, "state")) && me.equalsIgnoreCase(str(x, "user"))) != null)
                throw new ApiError(422, "Unprocessable Entity", List.of(obj("message", "User can only have one pending review per pull request")));
            if (me.equalsIgnoreCase(str(pr, "user")) && ("APPROVE".equals(event) || "REQUEST_CHANGES".equals(event)))
                throw new ApiError(422, "Unprocessable Entity", List.of(obj("message", "Can not " + ("APPROVE".equals(event) ? "approve" : "request changes on") + " your own pull request")));
            Map<String, Object> review = obj("id", s.newId(), "repo", full(repo), "pull", pr.get("number"), "user", me,
                    "body", r.body().getOrDefault("body", ""), "state", event == null ? "PENDING" : reviewState(String.valueOf(event)),
                    "commit_id", r.body().getOrDefault("commit_id", headSha(repo, map(pr, "pull"))), "submitted_at", event == null ? null : now());
            s.all("reviews").add(review);
            // A submitted review answers its author's review request, as on GitHub.
            if (event != null) strings(map(pr, "pull"), "requested_reviewers").removeIf(me::equalsIgnoreCase);
            for (Object o : list(r.body(), "comments")) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                s.all("review_comments").add(obj("id", s.newId(), "repo", full(repo), "pull", pr.get("number"), "review", review.get("id"), "user", me,
                        "path", c.get("path"), "line", c.get("line"), "side", c.getOrDefault("side", "RIGHT"), "start_line", c.get("start_line"),
                        "body", c.get("body"), "commit_id", review.get("commit_id"), "created_at", now()));
            }
            return reviewView(review);
        });
        s.route("POST", "/repos/{o}/{r}/pulls/{n}/reviews/{id}/events", r -> {
            Map<String, Object> review = review(r, repo(r));
            if (!"PENDING".equals(str(review, "state"))) throw new ApiError(422, "Unprocessable Entity", List.of(obj("message", "Can not submit a review that is not pending")));
            review.put("state", reviewState(req(r.body(), "event", "PullRequestReview")));
            if (r.body().get("body") != null) review.put("body", r.body().get("body"));
            review.put("submitted_at", now());
            strings(map(pull(r, repo(r), r.intArg(2)), "pull"), "requested_reviewers").removeIf(str(review, "user")::equalsIgnoreCase);
            return reviewView(review);
        });
        s.route("DELETE", "/repos/{o}/{r}/pulls/{n}/reviews/{id}", r -> {
            Map<String, Object> review = review(r, repo(r));
            if (!"PENDING".equals(str(review, "state"))) throw new ApiError(422, "Unprocessable Entity", List.of(obj("message", "Can not delete a non-pending review")));
            s.all("reviews").remove(review);
            s.all("review_comments").removeIf(c -> num(c, "review") == num(review, "id"));
            return reviewView(review);
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/reviews/{id}/comments", r -> {
            Map<String, Object> review = review(r, repo(r));
            return mapList(s.page(r, s.filter("review_comments", c -> num(c, "review") == num(review, "id"))), this::reviewCommentView);
        });
        s.route("GET", "/repos/{o}/{r}/pulls/{n}/comments", r -> {
            Map<String, Object> repo = repo(r);
            return mapList(s.page(r, visibleReviewComments(r, repo, num(pull(r, repo, r.intArg(2)), "number"))), this::reviewCommentView);
        });
        s.route("POST", "/repos/{o}/{r}/pulls/{n}/comments/{id}/replies", r -> {
            Map<String, Object> repo = repo(r);
            Map<String, Object> pr = pull(r, repo, r.intArg(2));
            Map<String, Object> parent = s.find("review_comments", c -> full(repo).equalsIgnoreCase(str(c, "repo")) && num(c, "id") == r.intArg(3));
            if (parent == null) throw notFound();
            Map<String, Object> review = obj("id", s.newId(), "repo", full(repo), "pull", pr.get("number"), "user", str(r.me(), "login"),
                    "body", "", "state", "COMMENTED", "commit_id", parent.get("commit_id"), "submitted_at", now());
            s.all("reviews").add(review);
            Map<String, Object> c = obj("id", s.newId(), "repo", full(repo), "pull", pr.get("number"), "review", review.get("id"), "user", r.login(),
                    "path", parent.get("path"), "line", parent.get("line"), "side", parent.get("side"), "in_reply_to_id", parent.get("id"),
                    "body", req(r.body(), "body", "PullRequestReviewComment"), "commit_id", parent.get("commit_id"), "created_at", now());
            s.all("review_comments").add(c);
            return created(reviewCommentView(c));
        });
        s.route("PATCH", "/repos/{o}/{r}/pulls/comments/{id}", r -> {
            Map<String, Object> c = reviewComment(r, repo(r));
            c.put("body", req(r.body(), "body", "PullRequestReviewComment"));
            c.put("updated_at", now());
            return reviewCommentView(c);
        });
        s.route("DELETE", "/repos/{o}/{r}/pulls/comments/{id}", r -> {
            Map<String, Object> c = reviewComment(r, repo(r));
            s.all("review_comments").remove(c);
            return status(204);
        });
    }

    static String reviewState(String event) {
        return switch (event) {
            case "APPROVE" -> "APPROVED";
            case "REQUEST_CHANGES" -> "CHANGES_REQUESTED";
            case "COMMENT" -> "COMMENTED";
            default -> throw invalid("Validation Failed", "PullRequestReview", "event", "invalid");
        };
    }

    List<Map<String, Object>> visibleReviewComments(Req r, Map<String, Object> repo, long pull) {
        return s.filter("review_comments", c -> full(repo).equalsIgnoreCase(str(c, "repo")) && (pull < 0 || num(c, "pull") == pull) && (s.find("reviews",
                x -> num(x, "id") == num(c, "review") && (!"PENDING".equals(str(x, "state")) || str(x, "user").equalsIgnoreCase(String.valueOf(r.login())))) != null));
    }

    private Map<String, Object> review(Req r, Map<String, Object> repo) {
        Map<String, Object> pr = pull(r, repo, r.intArg(2));
        Map<String, Object> review = s.find("reviews", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "pull") == num(pr, "number") && num(x, "id") == r.intArg(3));
        if (review == null || ("PENDING".equals(str(review, "state")) && !str(review, "user").equalsIgnoreCase(String.valueOf(r.login())))) throw notFound();
        return review;
    }

    private Map<String, Object> reviewComment(Req r, Map<String, Object> repo) {
        Map<String, Object> c = s.find("review_comments", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "id") == r.intArg(2));
        if (c == null) throw notFound();
        ownOrWriter(r, repo, c);
        return c;
    }

    Map<String, Object> reviewView(Map<String, Object> x) {
        // author_association is always "NONE" for reviews here. GitHub computes it from the
        // reviewer's relation to the repository, as authorAssociation does for issues.
        return obj("id", x.get("id"), "node_id", nodeId("PRR", x.get("id")), "user", userRef(str(x, "user")), "body", x.get("body"),
                "state", x.get("state"), "commit_id", x.get("commit_id"), "submitted_at", x.get("submitted_at"),
                "html_url", "https://github.com/" + x.get("repo") + "/pull/" + x.get("pull") + "#pullrequestreview-" + x.get("id"),
                "author_association", "NONE");
    }

    Map<String, Object> reviewCommentView(Map<String, Object> c) {
        // diff_hunk is always the fixed text "@@ -1 +1 @@" in this stub. GitHub returns the part
        // of the diff that the comment is attached to.
        return obj("id", c.get("id"), "node_id", nodeId("PRRC", c.get("id")), "pull_request_review_id", c.get("review"), "path", c.get("path"),
                "line", c.get("line"), "original_line", c.get("line"), "side", c.get("side"), "start_line", c.get("start_line"),
                "commit_id", c.get("commit_id"), "original_commit_id", c.get("commit_id"), "in_reply_to_id", c.get("in_reply_to_id"),
                "user", userRef(str(c, "user")), "body", c.get("body"), "created_at", c.get("created_at"),
                "updated_at", c.getOrDefault("updated_at", c.get("created_at")), "diff_hunk", "@@ -1 +1 @@",
                "subject_type", c.get("line") == null ? "file" : "line",
                "html_url", "https://github.com/" + c.get("repo") + "/pull/" + c.get("pull") + "#discussion_r" + c.get("id"));
    }

    // ---- checks and actions ----

    private Object checkRuns(Req r, String ref) {
        Map<String, Object> repo = repo(r);
        String sha = gitOf(repo).resolve(ref);
        if (sha == null) throw error(422, "No commit found for SHA: " + ref);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> run : s.filter("runs", x -> full(repo).equalsIgnoreCase(str(x, "repo"))))
            if (sha.equals(runView(run).get("head_sha")))
                for (Map<String, Object> job : s.filter("jobs", j -> num(j, "run_id") == num(run, "id")))
                    out.add(obj("id", job.get("id"), "name", job.get("name"), "head_sha", sha, "status", job.get("status"),
                            "conclusion", job.get("conclusion"), "started_at", job.get("started_at"), "completed_at", job.get("completed_at"),
                            "html_url", jobView(job).get("html_url"), "details_url", jobView(job).get("html_url"),
                            "app", obj("slug", "github-actions", "name", "GitHub Actions"),
                            "output", obj("title", null, "summary", null, "annotations_count", 0)));
        return obj("total_count", out.size(), "check_runs", s.page(r, out));
    }

    private Object combinedStatus(Req r, String ref) {
        Map<String, Object> repo = repo(r);
        String sha = gitOf(repo).resolve(ref);
        if (sha == null) throw error(422, "No commit found for SHA: " + ref);
        List<Map<String, Object>> st = s.filter("statuses", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && sha.equals(gitOf(repo).resolve(str(x, "ref"))));
        // Every stored status for the commit counts toward the combined state here. GitHub uses
        // only the latest status of each context, so a later success can replace an earlier
        // failure.
        String state = st.isEmpty() ? "pending" : st.stream().anyMatch(x -> "failure".equals(x.get("state")) || "error".equals(x.get("state"))) ? "failure"
                : st.stream().allMatch(x -> "success".equals(x.get("state"))) ? "success" : "pending";
        return obj("state", state, "sha", sha, "total_count", st.size(), "statuses", mapList(st, x -> obj("id", x.get("id"), "state", x.get("state"),
                "context", x.get("context"), "description", x.get("description"), "target_url", x.get("target_url"), "created_at", x.get("created_at"))));
    }

    private void actions() {
        s.route("GET", "/repos/{o}/{r}/actions/workflows", r -> {
            Map<String, Object> repo = repo(r);
            List<Map<String, Object>> wf = s.filter("workflows", w -> full(repo).equalsIgnoreCase(str(w, "repo")));
            return obj("total_count", wf.size(), "workflows", mapList(s.page(r, wf), w -> obj("id", w.get("id"), "node_id", nodeId("W", w.get("id")),
                    "name", w.get("name"), "path", w.get("path"), "state", w.getOrDefault("state", "active"),
                    "html_url", "https://github.com/" + full(repo) + "/blob/" + repo.get("default_branch") + "/" + w.get("path"),
                    "badge_url", "https://github.com/" + full(repo) + "/workflows/" + w.get("name") + "/badge.svg",
                    "created_at", w.get("created_at"), "updated_at", w.get("created_at"))));
        });
        s.route("GET", "/repos/{o}/{r}/actions/runs", r -> runs(r, null));
        s.route("GET", "/repos/{o}/{r}/actions/workflows/{id}/runs", r -> runs(r, workflow(r, repo(r), r.arg(2))));
        s.route("GET", "/repos/{o}/{r}/actions/runs/{id}", r -> runView(run(r, repo(r))));
        s.route("GET", "/repos/{o}/{r}/actions/runs/{id}/jobs", r -> {
            Map<String, Object> run = run(r, repo(r));
            List<Map<String, Object>> jobs = s.filter("jobs", j -> num(j, "run_id") == num(run, "id"));
            return obj("total_count", jobs.size(), "jobs", mapList(s.page(r, jobs), this::jobView));
        });
        s.route("GET", "/repos/{o}/{r}/actions/jobs/{id}", r -> jobView(job(r, repo(r))));
        s.route("GET", "/repos/{o}/{r}/actions/jobs/{id}/logs", r -> {
            Map<String, Object> job = job(r, repo(r));
            if (job.get("log") == null) throw error(410, "Gone");
            return text("text/plain; charset=utf-8", str(job, "log"));
        });
        s.route("GET", "/repos/{o}/{r}/actions/runs/{id}/artifacts", r -> {
            Map<String, Object> run = run(r, repo(r));
            List<Object> a = list(run, "artifacts");
            return obj("total_count", a.size(), "artifacts", a);
        });
        // An artifact's zip: one file named as the artifact, of its size in bytes (the name over and over); an expired one is gone.
        s.route("GET", "/repos/{o}/{r}/actions/artifacts/{id}/zip", r -> {
            Map<String, Object> repo = repo(r);
            @SuppressWarnings("unchecked") Map<String, Object> a = s.filter("runs", x -> full(repo).equalsIgnoreCase(str(x, "repo"))).stream()
                    .flatMap(x -> list(x, "artifacts").stream()).map(x -> (Map<String, Object>) x)
                    .filter(x -> num(x, "id") == r.intArg(2)).findFirst().orElseThrow(GitHubApiServer::notFound);
            if (bool(a, "expired")) throw error(410, "Gone");
            return zip(Map.of(str(a, "name"), filler(str(a, "name"), (int) num(a, "size_in_bytes"))));
        });
        s.route("POST", "/repos/{o}/{r}/actions/runs/{id}/cancel", r -> {
            writable(r);
            Map<String, Object> run = run(r, repo(r));
            if ("completed".equals(run.get("status"))) throw error(409, "Cannot cancel a workflow run that is completed.");
            run.put("status", "completed");
            run.put("conclusion", "cancelled");
            run.put("updated_at", now());
            for (Map<String, Object> j : s.filter("jobs", j -> num(j, "run_id") == num(run, "id")))
                if (!"completed".equals(j.get("status"))) {
                    j.put("status", "completed");
                    j.put("conclusion", "cancelled");
                    j.put("completed_at", now());
                }
            return new Resp(202, obj());
        });
        for (String kind : List.of("rerun", "rerun-failed-jobs")) {
            s.route("POST", "/repos/{o}/{r}/actions/runs/{id}/" + kind, r -> {
                writable(r);
                Map<String, Object> run = run(r, repo(r));
                if (!"completed".equals(run.get("status"))) throw error(403, "This workflow is already running");
                // A rerun only marks the run and the chosen jobs as queued. Nothing in this stub
                // moves them further, while GitHub goes on to run them.
                run.put("status", "queued");
                run.put("conclusion", null);
                run.put("run_attempt", num(run, "run_attempt") + 1 > 1 ? num(run, "run_attempt") + 1 : 2);
                run.put("updated_at", now());
                run.put("run_started_at", now());
                for (Map<String, Object> j : s.filter("jobs", j -> num(j, "run_id") == num(run, "id")))
                    if (kind.equals("rerun") || !"success".equals(j.get("conclusion"))) {
                        j.put("status", "queued");
                        j.put("conclusion", null);
                        j.put("started_at", now());
                        j.put("completed_at", null);
                    }
                return created(obj());
            });
        }
        s.route("POST", "/repos/{o}/{r}/actions/workflows/{id}/dispatches", r -> {
            Map<String, Object> repo = writable(r);
            Map<String, Object> wf = workflow(r, repo, r.arg(2));
            String ref = req(r.body(), "ref", "Workflow");
            String sha = gitOf(repo).resolve(ref);
            if (sha == null) throw error(422, "No ref found for: " + ref);
            long number = s.filter("runs", x -> num(x, "workflow_id") == num(wf, "id")).stream().mapToLong(x -> num(x, "run_number")).max().orElse(0) + 1;
            // The run's title is the file's run-name at the ref, its ${{ inputs.x }} filled in with the given inputs, else the workflow's name.
            Map<?, ?> inputs = r.body().get("inputs") instanceof Map<?, ?> m ? m : Map.of();
            String title = gitOf(repo).lines(sha, str(wf, "path")).stream().filter(l -> l.startsWith("run-name:"))
                    .map(l -> java.util.regex.Pattern.compile("\\$\\{\\{\\s*(?:github\\.event\\.)?inputs\\.([\\w-]+)\\s*}}").matcher(l.substring(9).trim())
                            .replaceAll(g -> java.util.regex.Matcher.quoteReplacement(String.valueOf(inputs.containsKey(g.group(1)) ? inputs.get(g.group(1)) : ""))))
                    .findFirst().orElse(str(wf, "name"));
            Map<String, Object> run = obj("id", s.newId(), "repo", full(repo), "workflow_id", wf.get("id"), "head_branch", ref,
                    "head_sha", sha, "display_title", title, "run_number", number, "event", "workflow_dispatch",
                    "status", "queued", "conclusion", null, "actor", r.login(), "created_at", now(), "updated_at", now(), "inputs", r.body().get("inputs"));
            // The new run stays "queued" with a null conclusion. Nothing in this stub starts it,
            // while GitHub goes on to execute the workflow.
            s.all("runs").add(0, run);
            return status(204);
        });
    }

    private Object runs(Req r, Map<String, Object> wf) {
        Map<String, Object> repo = repo(r);
        List<Map<String, Object>> runs = s.filter("runs", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && (wf == null || num(x, "workflow_id") == num(wf, "id"))
                && (!r.query.containsKey("branch") || r.query.get("branch").equals(str(x, "head_branch")))
                && (!r.query.containsKey("status") || r.query.get("status").equals(str(x, "status")) || r.query.get("status").equals(str(x, "conclusion"))));
        runs.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("created_at", ""))).reversed());
        return obj("total_count", runs.size(), "workflow_runs", mapList(s.page(r, runs), this::runView));
    }

    private Map<String, Object> workflow(Req r, Map<String, Object> repo, String idOrFile) {
        Map<String, Object> wf = s.find("workflows", w -> full(repo).equalsIgnoreCase(str(w, "repo"))
                && (String.valueOf(w.get("id")).equals(idOrFile) || str(w, "path").endsWith("/" + idOrFile)));
        if (wf == null) throw notFound();
        return wf;
    }

    private Map<String, Object> run(Req r, Map<String, Object> repo) {
        Map<String, Object> run = s.find("runs", x -> full(repo).equalsIgnoreCase(str(x, "repo")) && num(x, "id") == r.intArg(2));
        if (run == null) throw notFound();
        return run;
    }

    private Map<String, Object> job(Req r, Map<String, Object> repo) {
        Map<String, Object> job = s.find("jobs", j -> num(j, "id") == r.intArg(2));
        if (job == null || !full(repo).equalsIgnoreCase(str(s.find("runs", x -> num(x, "id") == num(job, "run_id")), "repo"))) throw notFound();
        return job;
    }

    // ---- notifications and gists ----

    private void notificationsAndGists() {
        s.route("GET", "/notifications", r -> {
            String me = str(r.me(), "login");
            boolean all = "true".equals(r.query.get("all"));
            boolean participating = "true".equals(r.query.get("participating"));
            List<Map<String, Object>> out = s.filter("notifications", n -> me.equalsIgnoreCase(str(n, "user")) && (all || bool(n, "unread"))
                    && (!participating || List.of("mention", "author", "comment", "review_requested", "assign", "team_mention").contains(str(n, "reason"))));
            out.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("updated_at", ""))).reversed());
            return mapList(s.page(r, out), this::notificationView);
        });
        s.route("PUT", "/notifications", r -> {
            String me = str(r.me(), "login");
            for (Map<String, Object> n : s.filter("notifications", n -> me.equalsIgnoreCase(str(n, "user")))) {
                n.put("unread", false);
                n.put("last_read_at", now());
            }
            return new Resp(205, null);
        });
        s.route("GET", "/notifications/threads/{id}", r -> notificationView(thread(r)));
        s.route("PATCH", "/notifications/threads/{id}", r -> {
            Map<String, Object> n = thread(r);
            n.put("unread", false);
            n.put("last_read_at", now());
            return new Resp(205, null);
        });
        s.route("DELETE", "/notifications/threads/{id}", r -> {
            s.all("notifications").remove(thread(r));
            return status(204);
        });
        s.route("DELETE", "/notifications/threads/{id}/subscription", r -> {
            thread(r).put("unsubscribed", true);
            return status(204);
        });
        s.route("PUT", "/notifications/threads/{id}/subscription", r -> {
            Map<String, Object> n = thread(r);
            n.put("unsubscribed", Boolean.TRUE.equals(r.body().get("ignored")));
            return obj("subscribed", !bool(n, "unsubscribed"), "ignored", bool(n, "unsubscribed"), "thread_url", api() + "/notifications/threads/" + n.get("id"));
        });
        s.route("GET", "/gists", r -> {
            String me = str(r.me(), "login");
            return gistList(r, s.filter("gists", g -> me.equalsIgnoreCase(str(g, "owner"))));
        });
        s.route("GET", "/gists/public", r -> gistList(r, s.filter("gists", g -> bool(g, "public"))));
        s.route("GET", "/users/{u}/gists", r -> {
            String login = str(user(r.arg(0)), "login");
            return gistList(r, s.filter("gists", g -> login.equalsIgnoreCase(str(g, "owner")) && (bool(g, "public") || login.equalsIgnoreCase(String.valueOf(r.login())))));
        });
        s.route("GET", "/gists/starred", r -> {
            String me = str(r.me(), "login");
            return gistList(r, s.filter("gists", g -> strings(g, "starred_by").stream().anyMatch(x -> x.equalsIgnoreCase(me))));
        });
        s.route("POST", "/gists", r -> {
            String me = str(r.me(), "login");
            @SuppressWarnings("unchecked") Map<String, Object> files = (Map<String, Object>) r.body().get("files");
            if (files == null || files.isEmpty()) throw invalid("Validation Failed", "Gist", "files", "missing_field");
            Map<String, Object> stored = new LinkedHashMap<>();
            files.forEach((name, f) -> {
                @SuppressWarnings("unchecked") Map<String, Object> file = (Map<String, Object>) f;
                if (file == null || str(file, "content") == null || str(file, "content").isEmpty())
                    throw invalid("Validation Failed", "Gist", "files", "missing_field");
                stored.put(name, obj("content", file.get("content"), "language", language(name)));
            });
            String id = Git.sha1(("gist" + s.newId()).getBytes(StandardCharsets.UTF_8)).substring(0, 20);
            Map<String, Object> g = obj("id", id, "owner", me, "description", r.body().get("description"),
                    "public", Boolean.TRUE.equals(r.body().get("public")), "files", stored, "created_at", now(), "updated_at", now(), "starred_by", new ArrayList<>());
            s.all("gists").add(0, g);
            return created(gistView(g, true));
        });
        s.route("GET", "/gists/{id}", r -> gistView(gist(r), true));
        s.route("PATCH", "/gists/{id}", r -> {
            Map<String, Object> g = ownGist(r);
            if (r.body().containsKey("description")) g.put("description", r.body().get("description"));
            @SuppressWarnings("unchecked") Map<String, Object> files = (Map<String, Object>) map(g, "files");
            @SuppressWarnings("unchecked") Map<String, Object> changes = (Map<String, Object>) r.body().getOrDefault("files", Map.of());
            changes.forEach((name, f) -> {
                @SuppressWarnings("unchecked") Map<String, Object> change = (Map<String, Object>) f;
                if (change == null) {
                    files.remove(name);
                    return;
                }
                @SuppressWarnings("unchecked") Map<String, Object> old = (Map<String, Object>) files.remove(name);
                String newName = change.get("filename") != null ? String.valueOf(change.get("filename")) : name;
                Object content = change.containsKey("content") ? change.get("content") : old == null ? null : old.get("content");
                if (content == null) throw invalid("Validation Failed", "Gist", "files", "missing_field");
                files.put(newName, obj("content", content, "language", language(newName)));
            });
            if (files.isEmpty()) throw invalid("Validation Failed", "Gist", "files", "missing_field");
            g.put("updated_at", now());
            return gistView(g, true);
        });
        s.route("DELETE", "/gists/{id}", r -> {
            s.all("gists").remove(ownGist(r));
            return status(204);
        });
        s.route("POST", "/gists/{id}/forks", r -> {
            Map<String, Object> src = gist(r);
            String me = str(r.me(), "login");
            if (me.equalsIgnoreCase(str(src, "owner"))) throw error(422, "You cannot fork your own gist.");
            Map<String, Object> g = new LinkedHashMap<>(src);
            g.put("id", Git.sha1(("gist" + s.newId()).getBytes(StandardCharsets.UTF_8)).substring(0, 20));
            g.put("owner", me);
            g.put("files", new LinkedHashMap<>(map(src, "files")));
            g.put("starred_by", new ArrayList<>());
            g.put("created_at", now());
            g.put("updated_at", now());
            s.all("gists").add(0, g);
            return created(gistView(g, true));
        });
        s.route("GET", "/gists/{id}/star", r -> {
            String me = str(r.me(), "login");
            return strings(gist(r), "starred_by").stream().anyMatch(x -> x.equalsIgnoreCase(me)) ? status(204) : status(404);
        });
        s.route("PUT", "/gists/{id}/star", r -> {
            String me = str(r.me(), "login");
            Map<String, Object> g = gist(r);
            if (strings(g, "starred_by").stream().noneMatch(x -> x.equalsIgnoreCase(me))) strings(g, "starred_by").add(me);
            return status(204);
        });
        s.route("DELETE", "/gists/{id}/star", r -> {
            String me = str(r.me(), "login");
            strings(gist(r), "starred_by").removeIf(x -> x.equalsIgnoreCase(me));
            return status(204);
        });
        s.route("GET", "/gists/{id}/comments", r -> {
            String id = str(gist(r), "id");
            // Gist comments go through commentView with no repository, so url and html_url come
            // out null and author_association "NONE". GitHub gives a gist comment its own URLs.
            return mapList(s.page(r, s.filter("gist_comments", c -> id.equals(str(c, "gist")))), this::commentView);
        });
        s.route("POST", "/gists/{id}/comments", r -> {
            String id = str(gist(r), "id");
            Map<String, Object> c = obj("id", s.newId(), "gist", id, "user", str(r.me(), "login"), "body", req(r.body(), "body", "GistComment"), "created_at", now());
            s.all("gist_comments").add(c);
            return created(commentView(c));
        });
        s.route("PATCH", "/gists/{id}/comments/{cid}", r -> {
            Map<String, Object> c = gistComment(r);
            c.put("body", req(r.body(), "body", "GistComment"));
            c.put("updated_at", now());
            return commentView(c);
        });
        s.route("DELETE", "/gists/{id}/comments/{cid}", r -> {
            s.all("gist_comments").remove(gistComment(r));
            return status(204);
        });
    }

    private Object gistList(Req r, List<Map<String, Object>> gists) {
        gists.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("updated_at", x.get("created_at")))).reversed());
        return mapList(s.page(r, gists), g -> gistView(g, false));
    }

    private Map<String, Object> gist(Req r) {
        Map<String, Object> g = s.find("gists", x -> r.arg(0).equals(str(x, "id")));
        if (g == null) throw notFound();
        return g;
    }

    private Map<String, Object> ownGist(Req r) {
        Map<String, Object> g = gist(r);
        if (!str(r.me(), "login").equalsIgnoreCase(str(g, "owner"))) throw notFound();
        return g;
    }

    private Map<String, Object> gistComment(Req r) {
        String id = str(gist(r), "id");
        Map<String, Object> c = s.find("gist_comments", x -> id.equals(str(x, "gist")) && num(x, "id") == r.intArg(1));
        if (c == null) throw notFound();
        if (!str(r.me(), "login").equalsIgnoreCase(str(c, "user"))) throw error(403, "Must be the comment's author");
        return c;
    }

    private Map<String, Object> thread(Req r) {
        String me = str(r.me(), "login");
        Map<String, Object> n = s.find("notifications", x -> r.arg(0).equals(str(x, "id")) && me.equalsIgnoreCase(str(x, "user")));
        if (n == null) throw notFound();
        return n;
    }

    // ---- search and markdown ----

    /** A search query: free words and qualifiers (key:value), as GitHub's search takes them. */
    record Query(List<String> words, Map<String, List<String>> qualifiers) {
        static Query parse(String q) {
            List<String> words = new ArrayList<>();
            Map<String, List<String>> qual = new LinkedHashMap<>();
            for (String t : q.trim().split("\\s+")) {
                if (t.isEmpty()) continue;
                int i = t.indexOf(':');
                if (i > 0) qual.computeIfAbsent(t.substring(0, i).toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(t.substring(i + 1).replace("\"", ""));
                else words.add(t.toLowerCase(Locale.ROOT));
            }
            return new Query(words, qual);
        }

        boolean text(String... fields) {
            String all = String.join(" ", Arrays.stream(fields).map(f -> f == null ? "" : f).toList()).toLowerCase(Locale.ROOT);
            return words.stream().allMatch(all::contains);
        }

        boolean is(String key, String value, boolean matches) {
            List<String> v = qualifiers.get(key);
            return v == null || !v.contains(value) || matches;
        }

        List<String> get(String key) {
            return qualifiers.getOrDefault(key, List.of());
        }
    }

    static boolean range(String spec, long value) {
        try {
            if (spec.startsWith(">=")) return value >= Long.parseLong(spec.substring(2));
            if (spec.startsWith(">")) return value > Long.parseLong(spec.substring(1));
            if (spec.startsWith("<=")) return value <= Long.parseLong(spec.substring(2));
            if (spec.startsWith("<")) return value < Long.parseLong(spec.substring(1));
            if (spec.contains("..")) {
                String[] p = spec.split("\\.\\.");
                return value >= Long.parseLong(p[0]) && (p.length < 2 || p[1].equals("*") || value <= Long.parseLong(p[1]));
            }
            return value == Long.parseLong(spec);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void search() {
        s.route("GET", "/search/repositories", r -> {
            Query q = Query.parse(req(new HashMap<>(r.query), "q", "Search"));
            List<Map<String, Object>> found = visibleRepos(r, x -> {
                Map<String, Object> v = repoView(x, r.login());
                return q.text(str(x, "name"), str(x, "description"), String.valueOf(x.getOrDefault("topics", "")))
                        && q.get("user").stream().allMatch(u -> u.equalsIgnoreCase(str(x, "owner")))
                        && q.get("org").stream().allMatch(u -> u.equalsIgnoreCase(str(x, "owner")))
                        && q.get("repo").stream().allMatch(u -> u.equalsIgnoreCase(full(x)))
                        && q.get("language").stream().allMatch(l -> l.equalsIgnoreCase(str(x, "language")))
                        && q.get("topic").stream().allMatch(t -> strings(x, "topics").contains(t))
                        && q.get("stars").stream().allMatch(st -> range(st, num(v, "stargazers_count")))
                        && q.get("created").stream().allMatch(c -> range(c.replace("-", ""), Long.parseLong(str(v, "created_at").substring(0, 10).replace("-", ""))))
                        && q.get("fork").stream().allMatch(f -> f.equals("true") || f.equals("only") ? (f.equals("true") || bool(x, "fork")) : !bool(x, "fork"))
                        && q.is("is", "public", !bool(x, "private")) && q.is("is", "private", bool(x, "private"));
            });
            String sort = r.q("sort", "");
            // With no sort, or with any sort other than stars or updated, results stay in stored
            // order. GitHub's default orders them by best match.
            if (sort.equals("stars")) found.sort(Comparator.comparing((Map<String, Object> x) -> (long) strings(x, "stargazers").size()).reversed());
            else if (sort.equals("updated")) found.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("updated_at", ""))).reversed());
            if ("asc".equals(r.q("order", "desc")) && !sort.isEmpty()) Collections.reverse(found);
            return obj("total_count", found.size(), "incomplete_results", false, "items", mapList(s.page(r, found), x -> repoView(x, r.login())));
        });
        s.route("GET", "/search/users", r -> {
            Query q = Query.parse(req(new HashMap<>(r.query), "q", "Search"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (String c : List.of("users", "orgs")) for (Map<String, Object> u : s.all(c)) {
                boolean org = c.equals("orgs");
                if (q.text(str(u, "login"), str(u, "name"), str(u, "email")) && q.is("type", "user", !org) && q.is("type", "org", org)
                        && q.get("location").stream().allMatch(l -> String.valueOf(u.get("location")).toLowerCase(Locale.ROOT).contains(l.toLowerCase(Locale.ROOT))))
                    found.add(u);
            }
            return obj("total_count", found.size(), "incomplete_results", false, "items", mapList(s.page(r, found), u -> {
                Map<String, Object> v = userRef(str(u, "login"));
                // score is always 1.0 in this stub (users and code), while GitHub's score reflects
                // how well each item matches.
                v.put("score", 1.0);
                return v;
            }));
        });
        s.route("GET", "/search/issues", r -> {
            Query q = Query.parse(req(new HashMap<>(r.query), "q", "Search"));
            String me = r.login();
            List<Map<String, Object>> found = s.filter("issues", i -> {
                Map<String, Object> repo = findRepo(str(i, "repo"));
                if (repo == null || !canRead(repo, me)) return false;
                boolean pr = map(i, "pull") != null;
                List<String> people = new ArrayList<>(strings(i, "assignees"));
                people.add(str(i, "user"));
                for (Map<String, Object> c : s.filter("comments", c -> str(c, "repo").equalsIgnoreCase(str(i, "repo")) && num(c, "issue") == num(i, "number")))
                    people.add(str(c, "user"));
                // review: qualifiers read each reviewer's latest approval or change request, as GitHub's do.
                Map<String, String> verdicts = new HashMap<>();
                for (Map<String, Object> v : s.filter("reviews", x -> str(x, "repo").equalsIgnoreCase(str(i, "repo")) && num(x, "pull") == num(i, "number")
                        && List.of("APPROVED", "CHANGES_REQUESTED").contains(str(x, "state"))))
                    verdicts.put(str(v, "user"), str(v, "state"));
                boolean changes = verdicts.containsValue("CHANGES_REQUESTED"), approved = !changes && verdicts.containsValue("APPROVED");
                return q.text(str(i, "title"), str(i, "body"))
                        && q.get("repo").stream().allMatch(x -> x.equalsIgnoreCase(str(i, "repo")))
                        && q.get("user").stream().allMatch(x -> x.equalsIgnoreCase(str(repo, "owner")))
                        && q.get("org").stream().allMatch(x -> x.equalsIgnoreCase(str(repo, "owner")))
                        && q.get("author").stream().allMatch(x -> (x.equals("@me") ? String.valueOf(me) : x).equalsIgnoreCase(str(i, "user")))
                        && q.get("assignee").stream().allMatch(x -> strings(i, "assignees").stream().anyMatch(a -> a.equalsIgnoreCase(x.equals("@me") ? String.valueOf(me) : x)))
                        && q.get("involves").stream().allMatch(x -> people.stream().anyMatch(a -> a.equalsIgnoreCase(x.equals("@me") ? String.valueOf(me) : x)))
                        && q.get("mentions").stream().allMatch(x -> String.valueOf(i.get("body")).contains("@" + (x.equals("@me") ? me : x)))
                        && q.get("review-requested").stream().allMatch(x -> pr && strings(map(i, "pull"), "requested_reviewers").stream().anyMatch(a -> a.equalsIgnoreCase(x.equals("@me") ? String.valueOf(me) : x)))
                        && q.get("label").stream().allMatch(x -> strings(i, "labels").stream().anyMatch(l -> l.equalsIgnoreCase(x)))
                        && q.get("milestone").stream().allMatch(x -> x.equalsIgnoreCase(str(milestoneView(repo, i.get("milestone")), "title")))
                        && q.get("state").stream().allMatch(x -> x.equals(str(i, "state")))
                        && q.is("is", "issue", !pr) && q.is("is", "pr", pr) && q.is("type", "issue", !pr) && q.is("type", "pr", pr)
                        && q.is("is", "open", "open".equals(str(i, "state"))) && q.is("is", "closed", "closed".equals(str(i, "state")))
                        && q.is("is", "merged", pr && bool(map(i, "pull"), "merged")) && q.is("is", "draft", pr && bool(map(i, "pull"), "draft"))
                        && q.is("draft", "true", pr && bool(map(i, "pull"), "draft")) && q.is("draft", "false", pr && !bool(map(i, "pull"), "draft"))
                        && q.is("review", "approved", pr && approved) && q.is("review", "changes_requested", pr && changes) && q.is("review", "required", pr && !approved && !changes);
            });
            sortIssues(new SortReq(r), found);
            return obj("total_count", found.size(), "incomplete_results", false, "items", mapList(s.page(r, found), this::issueView));
        });
        s.route("GET", "/search/code", r -> {
            // Words must all occur in a file of a repository's default branch; repo, user, org, language, path and
            // extension qualifiers narrow the files (language: the repository's), as GitHub's code search takes them.
            Query q = Query.parse(req(new HashMap<>(r.query), "q", "Search"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> x : visibleRepos(r, x -> q.get("repo").stream().allMatch(u -> u.equalsIgnoreCase(full(x)))
                    && q.get("user").stream().allMatch(u -> u.equalsIgnoreCase(str(x, "owner"))) && q.get("org").stream().allMatch(u -> u.equalsIgnoreCase(str(x, "owner"))))) {
                Git g = gitOf(x);
                String head = g.resolve(str(x, "default_branch"));
                if (head == null) continue;
                for (Map.Entry<String, String> f : g.files(head).entrySet()) {
                    String path = f.getKey(), text = new String(g.blobs.get(f.getValue()), StandardCharsets.UTF_8), lower = text.toLowerCase(Locale.ROOT);
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    if (q.words().isEmpty() || !q.words().stream().allMatch(lower::contains)
                            || !q.get("path").stream().allMatch(path::startsWith) || !q.get("extension").stream().allMatch(e -> name.endsWith("." + e))
                            || !q.get("language").stream().allMatch(l -> l.equalsIgnoreCase(str(x, "language")))) continue;
                    List<Object> matches = new ArrayList<>();
                    // text_matches is always filled here. GitHub includes it only when the request
                    // asks for the text-match media type.
                    for (String line : text.split("\n")) if (q.words().stream().anyMatch(line.toLowerCase(Locale.ROOT)::contains)) matches.add(obj("object_type", "FileContent", "property", "content", "fragment", line));
                    found.add(obj("name", name, "path", path, "sha", f.getValue(), "html_url", "https://github.com/" + full(x) + "/blob/" + x.get("default_branch") + "/" + path,
                            "repository", repoView(x, r.login()), "score", 1.0, "text_matches", matches));
                }
            }
            return obj("total_count", found.size(), "incomplete_results", false, "items", s.page(r, found));
        });
        s.route("POST", "/markdown", r -> text("text/html;charset=utf-8", Markdown.render(req(r.body(), "text", "Markdown"), "x.md")));
        s.route("POST", "/markdown/raw", r -> text("text/html;charset=utf-8", Markdown.render(new String(r.raw, StandardCharsets.UTF_8), "x.md")));
        s.route("GET", "/rate_limit", r -> {
            long[] w = s.rate(r);
            long limit = r.user == null ? 60 : 5000;
            // resources holds only "core" in this stub. GitHub also reports other limits, such as
            // search and graphql.
            Map<String, Object> core = obj("limit", limit, "remaining", Math.max(0, limit - w[0]), "reset", w[1], "used", w[0]);
            return obj("resources", obj("core", core), "rate", core);
        });
    }

    /** A search's sort/order read as the issue list's sort/direction. */
    private static final class SortReq {
        final Req r;

        SortReq(Req r) {
            this.r = r;
        }
    }

    private void sortIssues(SortReq sr, List<Map<String, Object>> out) {
        Req r = sr.r;
        String sort = r.q("sort", "created");
        Comparator<Map<String, Object>> cmp = sort.equals("updated")
                ? Comparator.comparing(x -> String.valueOf(x.getOrDefault("updated_at", "")))
                : Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.getOrDefault("created_at", ""))).thenComparing(x -> num(x, "number"));
        out.sort("asc".equals(r.q("order", "desc")) ? cmp : cmp.reversed());
    }
}
