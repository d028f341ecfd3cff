/*
 * Serves GraphQL requests against the same in-memory state as the REST side, executing them
 * through graphql-java over the bundled schema. handle builds a fresh root map for each request
 * and runs the query with the viewer in the context. The default fetcher reads each field from the
 * parent map. It calls stored functions or suppliers only when the field is selected and pages any
 * list under a *Connection type. Mutations change the maps held by the server in place and answer
 * with views rebuilt from the changed maps.
 */
package githubapi;

import graphql.ExceptionWhileDataFetching;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import java.util.function.Supplier;

import static githubapi.GitHubApiServer.*;

/**
 * Stands in for GitHub's GraphQL API (POST /graphql; replacement server, see GitHubApiServer): the app's queries and
 * mutations executed by graphql-java over schema.graphqls, on the same state the REST endpoints use. Objects are maps
 * built from the state; a value that needs the field's arguments or the moment of reading is a function the default
 * data fetcher calls; a list under a field of a *Connection type is paged with first/last/after and opaque cursors.
 */
final class GraphQl {
    private final GitHubApiServer s;
    private final Rest rest;
    private final GraphQL engine;

    /** An error as GitHub's GraphQL reports it (type NOT_FOUND, FORBIDDEN, INSUFFICIENT_SCOPES, UNPROCESSABLE). */
    static final class Failure extends RuntimeException {
        final String type;

        Failure(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    GraphQl(GitHubApiServer s) {
        this.s = s;
        this.rest = restOf(s);
        var registry = new SchemaParser().parse(new InputStreamReader(
                Objects.requireNonNull(GraphQl.class.getResourceAsStream("/github-api/schema.graphqls")), StandardCharsets.UTF_8));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        for (String t : List.of("Node", "Actor", "RepositoryOwner", "ProjectV2FieldCommon", "Assignee", "SearchResultItem", "PinnableItem", "GitObject",
                "ProjectV2ItemContent", "ProjectV2FieldConfiguration", "ProjectV2ItemFieldValue", "Assignable", "UserListItems", "Votable"))
            wiring.type(TypeRuntimeWiring.newTypeWiring(t).typeResolver(env -> {
                Object o = env.getObject();
                return env.getSchema().getObjectType(String.valueOf(((Map<?, ?>) o).get("__typename")));
            }));
        // Every DateTime, URI, HTML and Date value passes through as its string with no format
        // check. GitHub's API, by contrast, rejects a DateTime or Date argument that is not a
        // valid ISO-8601 value.
        for (String scalar : List.of("DateTime", "URI", "HTML", "Date"))
            wiring.scalar(graphql.schema.GraphQLScalarType.newScalar().name(scalar).coercing(new graphql.schema.Coercing<Object, Object>() {
                @Override
                public Object serialize(Object input, graphql.GraphQLContext c, Locale l) {
                    return String.valueOf(input);
                }

                @Override
                public Object parseValue(Object input, graphql.GraphQLContext c, Locale l) {
                    return String.valueOf(input);
                }

                @Override
                public Object parseLiteral(graphql.language.Value<?> input, graphql.execution.CoercedVariables v, graphql.GraphQLContext c, Locale l) {
                    return input instanceof graphql.language.StringValue sv ? sv.getValue() : String.valueOf(input);
                }
            }).build());
        wiring.codeRegistry(graphql.schema.GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(env -> this::fetch));
        engine = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build();
    }

    private static Rest restOf(GitHubApiServer s) {
        try {
            var c = Rest.class.getDeclaredConstructor(GitHubApiServer.class);
            c.setAccessible(true);
            return c.newInstance(s);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    @SuppressWarnings("unchecked")
    Object handle(Req r) {
        if (r.user == null) return new Resp(401, obj("message", "This endpoint requires you to be authenticated.",
                "documentation_url", "https://docs.github.com/graphql/guides/forming-calls-with-graphql#authenticating-with-graphql"));
        Map<String, Object> body = r.body();
        Object query = body.get("query");
        if (query == null) return new Resp(200, obj("errors", List.of(obj("message", "A query attribute must be specified and must be a string."))));
        Map<String, Object> vars = body.get("variables") instanceof Map<?, ?> m ? (Map<String, Object>) m : new HashMap<>();
        ExecutionResult result = engine.execute(ExecutionInput.newExecutionInput().query(String.valueOf(query)).variables(vars)
                .root(root(r)).graphQLContext(Map.of("viewer", r.user)).build());
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> errors = new ArrayList<>();
        for (GraphQLError e : result.getErrors()) {
            Map<String, Object> spec = new LinkedHashMap<>(e.toSpecification());
            if (e instanceof ExceptionWhileDataFetching ex) {
                Throwable t = ex.getException();
                if (t instanceof Failure f) spec.put("type", f.type);
                else if (t instanceof ApiError a) spec.put("type", a.status == 404 ? "NOT_FOUND" : a.status == 403 ? "FORBIDDEN" : "UNPROCESSABLE");
                spec.put("message", t.getMessage());
                spec.remove("extensions");
            }
            errors.add(spec);
        }
        if (result.isDataPresent()) out.put("data", result.getData());
        if (!errors.isEmpty()) out.put("errors", errors);
        return out;
    }

    // ---- the default data fetcher: map keys, lazy values, connections ----

    @SuppressWarnings("unchecked")
    private Object fetch(DataFetchingEnvironment env) {
        Object src = env.getSource();
        if (!(src instanceof Map<?, ?> m)) return null;
        Object v = m.get(env.getFieldDefinition().getName());
        if (v instanceof Function<?, ?> f) v = ((Function<DataFetchingEnvironment, Object>) f).apply(env);
        else if (v instanceof Supplier<?> sup) v = sup.get();
        GraphQLType type = env.getFieldType();
        if (type instanceof GraphQLNonNull nn) type = nn.getWrappedType();
        if (v instanceof List<?> list && type instanceof GraphQLObjectType ot && ot.getName().endsWith("Connection"))
            return connection((List<Object>) list, env);
        return v;
    }

    static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("cursor:v2:" + index).getBytes(StandardCharsets.UTF_8));
    }

    static int index(String cursor) {
        try {
            String c = new String(Base64.getDecoder().decode(cursor), StandardCharsets.UTF_8);
            return Integer.parseInt(c.substring(c.lastIndexOf(':') + 1));
        } catch (RuntimeException e) {
            throw new Failure("INVALID_CURSOR_ARGUMENTS", "`" + cursor + "` does not appear to be a valid cursor.");
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> connection(List<Object> all, DataFetchingEnvironment env) {
        // Paging here differs from GitHub in four ways. GitHub refuses a connection that gets
        // neither first nor last, while here the whole list comes back. GitHub caps last at 100
        // and rejects negative values, while here last is not checked at all. GitHub also pages
        // backwards with before, which is never read here. For example, 5 items with first: 2 and
        // after cursor(1) give items 2 and 3, with hasNextPage true and hasPreviousPage true.
        Integer first = env.getArgument("first"), last = env.getArgument("last");
        String after = env.getArgument("after");
        int from = after == null ? 0 : index(after) + 1;
        int to = all.size();
        if (first != null) {
            if (first < 0 || first > 100) throw new Failure("UNPROCESSABLE", "Requesting " + first + " records on the connection exceeds the `first` limit of 100 records.");
            to = Math.min(all.size(), from + first);
        }
        if (last != null) from = Math.max(from, to - last);
        from = Math.min(from, to);
        List<Object> nodes = new ArrayList<>(all.subList(from, to));
        List<Object> edges = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            Map<String, Object> edge = obj("cursor", cursor(from + i), "node", nodes.get(i));
            if (nodes.get(i) instanceof Map<?, ?> n && n.get("_edge") instanceof Map<?, ?> extra) edge.putAll((Map<String, Object>) extra);
            edges.add(edge);
        }
        // isOverLimit is always false here. discussionCount, issueCount, repositoryCount and
        // userCount are all the size of the one list being paged, whatever kind of item it holds.
        // GitHub's search connection reports isOverLimit when results pass its cap and counts each
        // kind of result separately.
        return obj("totalCount", all.size(), "nodes", nodes, "edges", edges, "isOverLimit", false,
                "discussionCount", all.size(), "issueCount", all.size(), "repositoryCount", all.size(), "userCount", all.size(),
                "pageInfo", obj("hasNextPage", to < all.size(), "hasPreviousPage", from > 0,
                        "startCursor", nodes.isEmpty() ? null : cursor(from), "endCursor", nodes.isEmpty() ? null : cursor(to - 1)));
    }

    private static String login(DataFetchingEnvironment env) {
        Map<String, Object> viewer = env.getGraphQlContext().get("viewer");
        return str(viewer, "login");
    }

    // ---- the root: queries and mutations ----

    private Map<String, Object> root(Req r) {
        Map<String, Object> root = new LinkedHashMap<>();
        String me = r.login();
        root.put("viewer", (Supplier<Object>) () -> user(r.user));
        root.put("user", fn(env -> {
            Map<String, Object> u = s.find("users", x -> str(x, "login").equalsIgnoreCase(env.getArgument("login")));
            if (u == null) throw new Failure("NOT_FOUND", "Could not resolve to a User with the login of '" + env.getArgument("login") + "'.");
            return user(u);
        }));
        root.put("organization", fn(env -> {
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(env.getArgument("login")));
            if (o == null) throw new Failure("NOT_FOUND", "Could not resolve to an Organization with the login of '" + env.getArgument("login") + "'.");
            return org(o);
        }));
        root.put("repositoryOwner", fn(env -> {
            Map<String, Object> u = s.find("users", x -> str(x, "login").equalsIgnoreCase(env.getArgument("login")));
            if (u != null) return user(u);
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(env.getArgument("login")));
            return o == null ? null : org(o);
        }));
        root.put("repository", fn(env -> {
            String full = env.getArgument("owner") + "/" + env.getArgument("name");
            Map<String, Object> repo = rest.findRepo(full);
            if (repo == null || !rest.canRead(repo, me))
                throw new Failure("NOT_FOUND", "Could not resolve to a Repository with the name '" + full + "'.");
            return repo(repo);
        }));
        root.put("node", fn(env -> node(env.getArgument("id"), me)));
        root.put("search", fn(env -> search(env, me)));
        mutations(root, me);
        return root;
    }

    private static Function<DataFetchingEnvironment, Object> fn(Function<DataFetchingEnvironment, Object> f) {
        return f;
    }

    private Object node(String id, String me) {
        for (String c : List.of("discussions", "discussion_comments", "discussion_categories", "projects", "project_items")) {
            Map<String, Object> o = s.find(c, x -> id.equals(str(x, "id")));
            if (o == null) continue;
            switch (c) {
                case "discussions" -> {
                    if (rest.canRead(rest.findRepo(str(o, "repo")), me)) return discussion(o);
                }
                case "discussion_comments" -> {
                    return comment(o);
                }
                case "discussion_categories" -> {
                    return category(o);
                }
                case "projects" -> {
                    return project(o);
                }
                default -> {
                    return item(o);
                }
            }
        }
        for (Map<String, Object> repo : s.all("repos")) if (id.equals(nodeId("R", repo.get("id"))) && rest.canRead(repo, me)) return repo(repo);
        for (Map<String, Object> i : s.all("issues"))
            if (id.equals(nodeId(map(i, "pull") != null ? "PR" : "I", i.get("id"))) && rest.canRead(rest.findRepo(str(i, "repo")), me))
                return map(i, "pull") != null ? pull(i) : issue(i);
        for (Map<String, Object> u : s.all("users")) if (id.equals(nodeId("U", u.get("id")))) return user(u);
        for (Map<String, Object> l : s.all("user_lists"))
            if (id.equals(str(l, "id")) && (!bool(l, "private") || me.equalsIgnoreCase(str(l, "owner")))) return userList(l, me);
        for (Map<String, Object> c : s.all("review_comments")) if (id.equals(threadId(c))) return thread(c);
        throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + id + "'");
    }

    // ---- objects ----

    /** A star list ("user_lists": id, owner, name, description, private, repos) with the repositories [me] may read. */
    private Map<String, Object> userList(Map<String, Object> l, String me) {
        Map<String, Object> v = obj("__typename", "UserList", "id", l.get("id"), "name", l.get("name"), "description", l.get("description"),
                "isPrivate", bool(l, "private"), "slug", str(l, "name").toLowerCase(Locale.ROOT).replace(' ', '-'),
                "createdAt", l.get("created_at"), "updatedAt", l.get("created_at"), "lastAddedAt", l.get("created_at"), "user", user(rest.account(str(l, "owner"))));
        v.put("items", fn(env -> {
            List<Object> out = new ArrayList<>();
            for (Object full : list(l, "repos")) {
                Map<String, Object> repo = rest.findRepo(String.valueOf(full));
                if (repo != null && rest.canRead(repo, me)) out.add(repo(repo));
            }
            return connection(out, env);
        }));
        return v;
    }

    Map<String, Object> actor(String login) {
        if (login == null) return null;
        Map<String, Object> u = rest.account(login);
        boolean bot = u != null && "Bot".equals(u.get("type"));
        String typename = bot ? "Bot" : rest.isOrg(login) ? "Organization" : "User";
        if (u != null && !bot && !rest.isOrg(login)) return user(u);
        if (u != null && rest.isOrg(login)) return org(u);
        return obj("__typename", typename, "id", nodeId(bot ? "BOT" : "U", u == null ? login : u.get("id")), "login", u == null ? login : u.get("login"),
                "avatarUrl", "https://avatars.githubusercontent.com/" + login);
    }

    Map<String, Object> user(Map<String, Object> u) {
        String login = str(u, "login");
        Map<String, Object> v = obj("__typename", "User", "id", nodeId("U", u.get("id")), "databaseId", u.get("id"), "login", login,
                "name", u.get("name"), "avatarUrl", "https://avatars.githubusercontent.com/" + login, "url", "https://github.com/" + login);
        v.put("projectsV2", fn(env -> projects(env, p -> login.equalsIgnoreCase(str(p, "owner")))));
        // The user's star lists (seed "user_lists"); another user's private lists are left out.
        v.put("lists", fn(env -> connection(new ArrayList<>(s.filter("user_lists", l -> login.equalsIgnoreCase(str(l, "owner"))
                && (!bool(l, "private") || login.equalsIgnoreCase(login(env)))).stream().map(l -> (Object) userList(l, login(env))).toList()), env)));
        v.put("pinnedItems", (Supplier<Object>) () -> {
            List<Object> out = new ArrayList<>();
            for (Object full : list(u, "pinned")) {
                Map<String, Object> repo = rest.findRepo(String.valueOf(full));
                if (repo != null && !bool(repo, "private")) out.add(repo(repo));
            }
            return out;
        });
        v.put("starredRepositories", fn(env -> {
            String q = env.getArgument("query");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : starsOf(login)) {
                Map<String, Object> repo = rest.findRepo(str(st, "repo"));
                if (repo == null || !rest.canRead(repo, login(env))) continue;
                if (q != null && !(rest.full(repo) + " " + repo.get("description")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
                Map<String, Object> rv = repo(repo);
                rv.put("_edge", obj("starredAt", st.get("at")));
                out.add(rv);
            }
            Map<String, Object> order = env.getArgument("orderBy");
            if (order == null || "DESC".equals(order.get("direction"))) Collections.reverse(out);
            return out;
        }));
        v.put("contributionsCollection", fn(env -> contributions(login, env.getArgument("from"), env.getArgument("to"))));
        return v;
    }

    /** When each starred repository was starred: the seed's "starred_at" (repo -> time) or the order of stargazers. */
    private List<Map<String, Object>> starsOf(String login) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> u = s.find("users", x -> str(x, "login").equalsIgnoreCase(login));
        Map<String, Object> at = u == null ? null : map(u, "starred_at");
        for (Map<String, Object> repo : s.all("repos"))
            if (strings(repo, "stargazers").stream().anyMatch(x -> x.equalsIgnoreCase(login)))
                out.add(obj("repo", rest.full(repo), "at", at != null && at.get(rest.full(repo)) != null ? at.get(rest.full(repo)) : repo.getOrDefault("created_at", now())));
        out.sort(Comparator.comparing(x -> String.valueOf(x.get("at"))));
        return out;
    }

    Map<String, Object> org(Map<String, Object> o) {
        String login = str(o, "login");
        Map<String, Object> v = obj("__typename", "Organization", "id", nodeId("O", o.get("id")), "login", login, "name", o.get("name"),
                "avatarUrl", "https://avatars.githubusercontent.com/" + login);
        v.put("projectsV2", fn(env -> projects(env, p -> login.equalsIgnoreCase(str(p, "owner")))));
        return v;
    }

    Map<String, Object> repo(Map<String, Object> repo) {
        String full = rest.full(repo);
        Map<String, Object> rv = rest.repoView(repo, null);
        // isLocked is always false and every primary language gets the same fixed color. GitHub
        // reports the repository's real lock state and each language's own color.
        Map<String, Object> v = obj("__typename", "Repository", "id", rv.get("node_id"), "databaseId", repo.get("id"), "name", repo.get("name"),
                "nameWithOwner", full, "owner", actor(str(repo, "owner")), "description", repo.get("description"), "url", rv.get("html_url"),
                "isPrivate", bool(repo, "private"), "isFork", bool(repo, "fork"), "isArchived", bool(repo, "archived"), "isLocked", false,
                "stargazerCount", rv.get("stargazers_count"), "forkCount", rv.get("forks_count"),
                "viewerHasStarred", fn(env -> strings(repo, "stargazers").stream().anyMatch(x -> x.equalsIgnoreCase(login(env)))),
                "primaryLanguage", repo.get("language") == null ? null : obj("name", repo.get("language"), "color", "#A97BFF"),
                "pushedAt", rv.get("pushed_at"), "updatedAt", rv.get("updated_at"), "hasDiscussionsEnabled", bool(repo, "has_discussions"));
        v.put("discussion", fn(env -> {
            Map<String, Object> d = s.find("discussions", x -> full.equalsIgnoreCase(str(x, "repo")) && num(x, "number") == (Integer) env.getArgument("number"));
            if (d == null) throw new Failure("NOT_FOUND", "Could not resolve to a Discussion with the number of " + env.getArgument("number") + ".");
            return discussion(d);
        }));
        v.put("discussions", fn(env -> {
            String category = env.getArgument("categoryId");
            List<Map<String, Object>> ds = s.filter("discussions", x -> full.equalsIgnoreCase(str(x, "repo")) && (category == null || category.equals(str(x, "category"))));
            Map<String, Object> order = env.getArgument("orderBy");
            String key = order != null && "CREATED_AT".equals(order.get("field")) ? "createdAt" : "updatedAt";
            ds.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get(key))));
            if (order == null || "DESC".equals(order.get("direction"))) Collections.reverse(ds);
            return mapList(ds, this::discussion);
        }));
        v.put("discussionCategories", (Supplier<Object>) () -> mapList(s.filter("discussion_categories", x -> full.equalsIgnoreCase(str(x, "repo"))), this::category));
        v.put("projectsV2", fn(env -> projects(env, p -> strings(p, "repos").stream().anyMatch(x -> x.equalsIgnoreCase(full)))));
        v.put("issue", fn(env -> {
            Map<String, Object> i = s.find("issues", x -> full.equalsIgnoreCase(str(x, "repo")) && num(x, "number") == (Integer) env.getArgument("number") && map(x, "pull") == null);
            if (i == null) throw new Failure("NOT_FOUND", "Could not resolve to an Issue with the number of " + env.getArgument("number") + ".");
            return issue(i);
        }));
        v.put("pullRequest", fn(env -> {
            Map<String, Object> i = s.find("issues", x -> full.equalsIgnoreCase(str(x, "repo")) && num(x, "number") == (Integer) env.getArgument("number") && map(x, "pull") != null);
            if (i == null) throw new Failure("NOT_FOUND", "Could not resolve to a PullRequest with the number of " + env.getArgument("number") + ".");
            return pull(i);
        }));
        v.put("object", fn(env -> {
            Git g = rest.gitOf(repo);
            String sha = g.resolve(env.getArgument("expression"));
            return sha == null ? null : commit(repo, g, g.commits.get(sha));
        }));
        v.put("suggestedActors", (Supplier<Object>) () -> {
            List<Object> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            List<String> logins = new ArrayList<>();
            logins.add(str(repo, "owner"));
            logins.addAll(strings(repo, "collaborators"));
            Map<String, Object> o = s.find("orgs", x -> str(x, "login").equalsIgnoreCase(str(repo, "owner")));
            if (o != null) logins.addAll(strings(o, "members"));
            logins.addAll(strings(repo, "assignable_bots"));
            for (String l : logins) if (!rest.isOrg(l) && seen.add(l.toLowerCase(Locale.ROOT))) out.add(actor(l));
            return out;
        });
        return v;
    }

    /** A commit of [repo]'s history, with the blame of a file at it (Git.blame's lines joined into ranges). */
    private Map<String, Object> commit(Map<String, Object> repo, Git g, Git.Commit c) {
        Map<String, Object> author = rest.account(c.author);
        Map<String, Object> v = obj("__typename", "Commit", "oid", c.sha, "messageHeadline", c.message.lines().findFirst().orElse(""),
                "committedDate", c.date, "author", obj("name", c.author, "avatarUrl", "https://avatars.githubusercontent.com/" + c.author,
                        "user", author == null || rest.isOrg(c.author) ? null : user(author)));
        v.put("blame", fn(env -> {
            List<String> by = g.blame(c.sha, env.getArgument("path"));
            List<Object> ranges = new ArrayList<>();
            for (int i = 0, j; i < by.size(); i = j + 1) {
                for (j = i; j + 1 < by.size() && by.get(j + 1).equals(by.get(i)); ) j++;
                ranges.add(obj("startingLine", i + 1, "endingLine", j + 1, "commit", commit(repo, g, g.commits.get(by.get(i)))));
            }
            return obj("ranges", ranges);
        }));
        return v;
    }

    Map<String, Object> issue(Map<String, Object> i) {
        Map<String, Object> iv = rest.issueView(i);
        Map<String, Object> v = obj("__typename", "Issue", "id", iv.get("node_id"), "number", i.get("number"), "title", i.get("title"),
                "body", String.valueOf(i.getOrDefault("body", "")), "url", iv.get("html_url"), "state", str(i, "state").toUpperCase(Locale.ROOT),
                "stateReason", i.get("state_reason") == null ? null : str(i, "state_reason").toUpperCase(Locale.ROOT));
        v.put("repository", (Supplier<Object>) () -> repo(rest.findRepo(str(i, "repo"))));
        v.put("assignedActors", (Supplier<Object>) () -> mapList(strings(i, "assignees"), this::actor));
        return v;
    }

    Map<String, Object> pull(Map<String, Object> i) {
        Map<String, Object> v = issue(i);
        Map<String, Object> p = map(i, "pull");
        Map<String, Object> repo = rest.findRepo(str(i, "repo"));
        v.put("__typename", "PullRequest");
        v.put("state", bool(p, "merged") ? "MERGED" : str(i, "state").toUpperCase(Locale.ROOT));
        v.put("isDraft", bool(p, "draft"));
        v.put("merged", bool(p, "merged"));
        v.put("reviewDecision", (Supplier<Object>) () -> {
            Map<String, String> last = new LinkedHashMap<>();
            for (Map<String, Object> rv : s.filter("reviews", x -> str(x, "repo").equalsIgnoreCase(str(i, "repo")) && num(x, "pull") == num(i, "number")))
                if (!"PENDING".equals(rv.get("state")) && !"COMMENTED".equals(rv.get("state"))) last.put(str(rv, "user"), str(rv, "state"));
            if (last.containsValue("CHANGES_REQUESTED")) return "CHANGES_REQUESTED";
            if (last.containsValue("APPROVED")) return "APPROVED";
            return strings(p, "requested_reviewers").isEmpty() ? null : "REVIEW_REQUIRED";
        });
        v.put("commits", (Supplier<Object>) () -> {
            String head = rest.headSha(repo, p);
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (Map<String, Object> run : s.filter("runs", x -> str(x, "repo").equalsIgnoreCase(str(i, "repo"))))
                if (head.equals(rest.runView(run).get("head_sha"))) jobs.addAll(s.filter("jobs", j -> num(j, "run_id") == num(run, "id")));
            String state = jobs.isEmpty() ? null
                    : jobs.stream().anyMatch(j -> !"completed".equals(j.get("status"))) ? "PENDING"
                    : jobs.stream().allMatch(j -> "success".equals(j.get("conclusion")) || "skipped".equals(j.get("conclusion"))) ? "SUCCESS" : "FAILURE";
            return List.of(obj("commit", obj("oid", head, "statusCheckRollup", state == null ? null : obj("state", state))));
        });
        v.put("reviewThreads", (Supplier<Object>) () -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.filter("review_comments", x -> str(x, "repo").equalsIgnoreCase(str(i, "repo")) && num(x, "pull") == num(i, "number") && x.get("in_reply_to_id") == null))
                out.add(thread(c));
            return out;
        });
        return v;
    }

    String threadId(Map<String, Object> root) {
        return nodeId("PRRT", root.get("id"));
    }

    Map<String, Object> thread(Map<String, Object> root) {
        Map<String, Object> v = obj("__typename", "PullRequestReviewThread", "id", threadId(root), "isResolved", bool(root, "resolved"),
                "isOutdated", false, "path", root.get("path"));
        v.put("comments", (Supplier<Object>) () -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.filter("review_comments", x -> num(x, "id") == num(root, "id") || Objects.equals(x.get("in_reply_to_id"), root.get("id"))))
                out.add(obj("id", nodeId("PRRC", c.get("id")), "databaseId", c.get("id"), "body", c.get("body")));
            return out;
        });
        return v;
    }

    Map<String, Object> category(Map<String, Object> c) {
        return obj("__typename", "DiscussionCategory", "id", c.get("id"), "name", c.get("name"), "emoji", c.getOrDefault("emoji", ":speech_balloon:"),
                "description", c.get("description"), "isAnswerable", bool(c, "isAnswerable"));
    }

    Map<String, Object> discussion(Map<String, Object> d) {
        Map<String, Object> repo = rest.findRepo(str(d, "repo"));
        String id = str(d, "id");
        Map<String, Object> v = obj("__typename", "Discussion", "id", id, "number", d.get("number"), "title", d.get("title"),
                "body", String.valueOf(d.getOrDefault("body", "")), "bodyHTML", Markdown.render(String.valueOf(d.getOrDefault("body", "")), "d.md"),
                "url", "https://github.com/" + rest.full(repo) + "/discussions/" + d.get("number"),
                "createdAt", d.get("createdAt"), "updatedAt", d.getOrDefault("updatedAt", d.get("createdAt")),
                "locked", bool(d, "locked"), "closed", bool(d, "closed"), "isAnswered", d.get("answer") != null,
                "upvoteCount", strings(d, "upvoters").size(), "author", actor(str(d, "author")));
        Map<String, Object> cat = s.find("discussion_categories", c -> str(c, "id").equals(str(d, "category")));
        v.put("category", cat == null ? null : category(cat));
        viewerFields(v, d, repo);
        v.put("answer", (Supplier<Object>) () -> {
            Map<String, Object> a = d.get("answer") == null ? null : s.find("discussion_comments", c -> str(c, "id").equals(str(d, "answer")));
            return a == null ? null : comment(a);
        });
        v.put("comments", (Supplier<Object>) () -> mapList(s.filter("discussion_comments", c -> id.equals(str(c, "discussion")) && c.get("replyTo") == null), this::comment));
        return v;
    }

    private void viewerFields(Map<String, Object> v, Map<String, Object> o, Map<String, Object> repo) {
        v.put("viewerHasUpvoted", fn(env -> strings(o, "upvoters").stream().anyMatch(x -> x.equalsIgnoreCase(login(env)))));
        v.put("viewerCanUpvote", fn(env -> !bool(o, "locked")));
        v.put("viewerCanUpdate", fn(env -> login(env).equalsIgnoreCase(str(o, "author")) || rest.canWrite(repo, login(env))));
        v.put("viewerCanDelete", fn(env -> login(env).equalsIgnoreCase(str(o, "author")) || rest.canWrite(repo, login(env))));
    }

    Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> d = s.find("discussions", x -> str(x, "id").equals(str(c, "discussion")));
        Map<String, Object> repo = rest.findRepo(str(d, "repo"));
        String id = str(c, "id");
        Map<String, Object> v = obj("__typename", "DiscussionComment", "id", id, "databaseId", c.getOrDefault("databaseId", Math.abs(id.hashCode())),
                "body", c.get("body"), "bodyHTML", Markdown.render(str(c, "body"), "c.md"),
                "url", "https://github.com/" + rest.full(repo) + "/discussions/" + d.get("number") + "#discussioncomment-" + Math.abs(id.hashCode()),
                "createdAt", c.get("createdAt"), "isAnswer", id.equals(str(d, "answer")), "upvoteCount", strings(c, "upvoters").size(),
                "author", actor(str(c, "author")));
        viewerFields(v, c, repo);
        v.put("replies", (Supplier<Object>) () -> mapList(s.filter("discussion_comments", x -> id.equals(str(x, "replyTo"))), this::comment));
        return v;
    }

    private List<Object> projects(DataFetchingEnvironment env, java.util.function.Predicate<Map<String, Object>> which) {
        needScope(env, "read:project", "project");
        String me = login(env);
        List<Map<String, Object>> ps = s.filter("projects", p -> which.test(p) && (bool(p, "public") || mayUse(p, me)));
        ps.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("updatedAt"))).reversed());
        return mapList(ps, this::project);
    }

    private void needScope(DataFetchingEnvironment env, String... any) {
        Map<String, Object> viewer = env.getGraphQlContext().get("viewer");
        List<String> scopes = Arrays.stream(String.valueOf(viewer.getOrDefault("scopes", "")).split(",")).map(String::trim).toList();
        if (Arrays.stream(any).noneMatch(scopes::contains))
            throw new Failure("INSUFFICIENT_SCOPES", "Your token has not been granted the required scopes to execute this query. The '"
                    + env.getFieldDefinition().getName() + "' field requires one of the following scopes: " + Arrays.toString(any)
                    + ", but your token has only been granted the: " + scopes + " scopes. Please modify your token's scopes at: https://github.com/settings/tokens.");
    }

    boolean mayUse(Map<String, Object> p, String login) {
        String owner = str(p, "owner");
        return login != null && (owner.equalsIgnoreCase(login) || rest.member(owner, login));
    }

    Map<String, Object> project(Map<String, Object> p) {
        String id = str(p, "id");
        String owner = str(p, "owner");
        Map<String, Object> v = obj("__typename", "ProjectV2", "id", id, "number", p.get("number"), "title", p.get("title"),
                "shortDescription", p.get("shortDescription"), "closed", bool(p, "closed"), "public", bool(p, "public"),
                "updatedAt", p.get("updatedAt"), "url", "https://github.com/" + (rest.isOrg(owner) ? "orgs/" : "users/") + owner + "/projects/" + p.get("number"));
        v.put("viewerCanUpdate", fn(env -> mayUse(p, login(env))));
        v.put("items", fn(env -> {
            needScope(env, "read:project", "project");
            return mapList(s.filter("project_items", x -> id.equals(str(x, "project"))), this::item);
        }));
        v.put("fields", (Supplier<Object>) () -> mapList(fieldsOf(p), this::field));
        v.put("views", (Supplier<Object>) () -> mapList(list(p, "views"), o -> {
            @SuppressWarnings("unchecked") Map<String, Object> view = (Map<String, Object>) o;
            Map<String, Object> vv = obj("__typename", "ProjectV2View", "id", view.get("id"), "number", view.get("number"), "name", view.get("name"),
                    "layout", view.getOrDefault("layout", "TABLE_LAYOUT"), "filter", view.get("filter"));
            vv.put("groupByFields", (Supplier<Object>) () -> mapList(strings(view, "groupBy"), f -> field(fieldById(p, f))));
            vv.put("verticalGroupByFields", (Supplier<Object>) () -> mapList(strings(view, "verticalGroupBy"), f -> field(fieldById(p, f))));
            return vv;
        }));
        return v;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> fieldsOf(Map<String, Object> p) {
        return (List<Map<String, Object>>) (List<?>) list(p, "fields");
    }

    Map<String, Object> fieldById(Map<String, Object> p, String id) {
        for (Map<String, Object> f : fieldsOf(p)) if (id.equals(str(f, "id"))) return f;
        throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + id + "'");
    }

    Map<String, Object> field(Map<String, Object> f) {
        String type = str(f, "dataType");
        String typename = "SINGLE_SELECT".equals(type) ? "ProjectV2SingleSelectField" : "ITERATION".equals(type) ? "ProjectV2IterationField" : "ProjectV2Field";
        Map<String, Object> v = obj("__typename", typename, "id", f.get("id"), "name", f.get("name"), "dataType", type,
                "options", f.getOrDefault("options", List.of()));
        String today = LocalDate.now().toString();
        List<Object> current = new ArrayList<>(), done = new ArrayList<>();
        for (Object o : list(f, "iterations")) {
            @SuppressWarnings("unchecked") Map<String, Object> it = (Map<String, Object>) o;
            // An iteration without a duration, or with 0, is taken to last 14 days. It counts as
            // completed once its end date is before today's date. The date comparison is on ISO
            // strings, so "2024-01-31" sorts before "2024-02-01" as dates do.
            LocalDate end = LocalDate.parse(str(it, "startDate")).plusDays(num(it, "duration") == 0 ? 14 : num(it, "duration"));
            (end.toString().compareTo(today) < 0 ? done : current).add(obj("id", it.get("id"), "title", it.get("title"), "startDate", it.get("startDate")));
        }
        v.put("configuration", obj("iterations", current, "completedIterations", done));
        return v;
    }

    Map<String, Object> item(Map<String, Object> it) {
        Map<String, Object> p = s.find("projects", x -> str(x, "id").equals(str(it, "project")));
        Map<String, Object> content = null;
        Map<String, Object> issue = null;
        if (map(it, "draft") != null) {
            content = obj("__typename", "DraftIssue", "id", "DI_" + it.get("id"), "title", map(it, "draft").get("title"),
                    "body", String.valueOf(map(it, "draft").getOrDefault("body", "")));
        } else if (it.get("content") != null) {
            String[] ref = str(it, "content").split("#");
            issue = s.find("issues", x -> str(x, "repo").equalsIgnoreCase(ref[0]) && num(x, "number") == Long.parseLong(ref[1]));
            if (issue != null) content = map(issue, "pull") != null ? pull(issue) : issue(issue);
        }
        String type = map(it, "draft") != null ? "DRAFT_ISSUE" : issue == null ? "REDACTED" : map(issue, "pull") != null ? "PULL_REQUEST" : "ISSUE";
        Map<String, Object> v = obj("__typename", "ProjectV2Item", "id", it.get("id"), "type", type, "isArchived", bool(it, "archived"), "content", content);
        Map<String, Object> finalIssue = issue;
        v.put("fieldValues", (Supplier<Object>) () -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> values = map(it, "values") == null ? Map.of() : map(it, "values");
            for (Map<String, Object> f : fieldsOf(p)) {
                Map<String, Object> val = value(f, values.get(str(f, "id")), it, finalIssue);
                if (val != null) out.add(val);
            }
            return out;
        });
        return v;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> value(Map<String, Object> f, Object raw, Map<String, Object> it, Map<String, Object> issue) {
        Map<String, Object> field = field(f);
        String type = str(f, "dataType");
        switch (type) {
            case "TITLE" -> {
                String title = map(it, "draft") != null ? str(map(it, "draft"), "title") : issue == null ? null : str(issue, "title");
                return title == null ? null : obj("__typename", "ProjectV2ItemFieldTextValue", "text", title, "field", field);
            }
            case "LABELS" -> {
                if (issue == null || strings(issue, "labels").isEmpty()) return null;
                return obj("__typename", "ProjectV2ItemFieldLabelValue", "field", field,
                        "labels", (Function<DataFetchingEnvironment, Object>) env -> connection(new ArrayList<>(mapList(strings(issue, "labels"), l -> obj("name", l))), env));
            }
            case "ASSIGNEES" -> {
                if (issue == null || strings(issue, "assignees").isEmpty()) return null;
                return obj("__typename", "ProjectV2ItemFieldUserValue", "field", field,
                        "users", (Function<DataFetchingEnvironment, Object>) env -> connection(new ArrayList<>(mapList(strings(issue, "assignees"), this::actor)), env));
            }
            case "MILESTONE" -> {
                if (issue == null || issue.get("milestone") == null) return null;
                Map<String, Object> m = rest.milestoneView(rest.findRepo(str(issue, "repo")), issue.get("milestone"));
                return m == null ? null : obj("__typename", "ProjectV2ItemFieldMilestoneValue", "field", field, "milestone", obj("title", m.get("title")));
            }
            default -> {
            }
        }
        if (raw == null) return null;
        return switch (type) {
            case "TEXT" -> obj("__typename", "ProjectV2ItemFieldTextValue", "text", raw, "field", field);
            case "NUMBER" -> obj("__typename", "ProjectV2ItemFieldNumberValue", "number", ((Number) raw).doubleValue(), "field", field);
            case "DATE" -> obj("__typename", "ProjectV2ItemFieldDateValue", "date", raw, "field", field);
            case "SINGLE_SELECT" -> {
                Map<String, Object> opt = null;
                for (Object o : list(f, "options")) if (String.valueOf(raw).equals(((Map<String, Object>) o).get("id"))) opt = (Map<String, Object>) o;
                yield opt == null ? null : obj("__typename", "ProjectV2ItemFieldSingleSelectValue", "name", opt.get("name"), "optionId", opt.get("id"), "field", field);
            }
            case "ITERATION" -> {
                Map<String, Object> iter = null;
                for (Object o : list(f, "iterations")) if (String.valueOf(raw).equals(((Map<String, Object>) o).get("id"))) iter = (Map<String, Object>) o;
                yield iter == null ? null : obj("__typename", "ProjectV2ItemFieldIterationValue", "title", iter.get("title"), "iterationId", iter.get("id"), "field", field);
            }
            default -> null;
        };
    }

    private Object search(DataFetchingEnvironment env, String me) {
        String type = env.getArgument("type");
        Rest.Query q = Rest.Query.parse(env.getArgument("query"));
        List<Object> out = new ArrayList<>();
        switch (type) {
            case "DISCUSSION" -> {
                for (Map<String, Object> d : s.filter("discussions", x -> rest.canRead(rest.findRepo(str(x, "repo")), me)))
                    if (q.text(str(d, "title"), str(d, "body")) && q.get("repo").stream().allMatch(r -> r.equalsIgnoreCase(str(d, "repo")))
                            && q.get("author").stream().allMatch(a -> a.equalsIgnoreCase(str(d, "author"))))
                        out.add(discussion(d));
            }
            case "REPOSITORY" -> {
                for (Map<String, Object> r : s.filter("repos", x -> rest.canRead(x, me)))
                    if (q.text(str(r, "name"), str(r, "description"))) out.add(repo(r));
            }
            case "USER" -> {
                for (Map<String, Object> u : s.all("users")) if (q.text(str(u, "login"), str(u, "name"))) out.add(user(u));
            }
            default -> {
                for (Map<String, Object> i : s.filter("issues", x -> rest.canRead(rest.findRepo(str(x, "repo")), me)))
                    if (q.text(str(i, "title"), str(i, "body")) && q.get("repo").stream().allMatch(r -> r.equalsIgnoreCase(str(i, "repo"))))
                        out.add(map(i, "pull") != null ? pull(i) : issue(i));
            }
        }
        return out;
    }

    private Map<String, Object> contributions(String login, String from, String to) {
        String end = to != null ? to.substring(0, 10) : LocalDate.now().toString();
        String start = from != null ? from.substring(0, 10) : LocalDate.parse(end).minusDays(364).toString();
        Map<String, Integer> perDay = new TreeMap<>();
        Map<String, Integer> perRepo = new LinkedHashMap<>();
        int commits = 0;
        Set<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (Map<String, Object> repo : s.all("repos")) {
            if (bool(repo, "fork")) continue;
            Git g = rest.gitOf(repo);
            for (Git.Commit c : g.log(g.resolve(str(repo, "default_branch")))) {
                if (!login.equalsIgnoreCase(c.author)) continue;
                String day = c.date.substring(0, 10);
                years.add(Integer.parseInt(day.substring(0, 4)));
                if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
                perDay.merge(day, 1, Integer::sum);
                perRepo.merge(rest.full(repo), 1, Integer::sum);
                commits++;
            }
        }
        int issues = 0, pulls = 0;
        for (Map<String, Object> i : s.filter("issues", x -> login.equalsIgnoreCase(str(x, "user")))) {
            String day = str(i, "created_at").substring(0, 10);
            years.add(Integer.parseInt(day.substring(0, 4)));
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            perDay.merge(day, 1, Integer::sum);
            if (map(i, "pull") != null) pulls++;
            else issues++;
        }
        int reviews = 0;
        for (Map<String, Object> r : s.filter("reviews", x -> login.equalsIgnoreCase(str(x, "user")) && x.get("submitted_at") != null)) {
            String day = str(r, "submitted_at").substring(0, 10);
            years.add(Integer.parseInt(day.substring(0, 4)));
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            perDay.merge(day, 1, Integer::sum);
            reviews++;
        }
        List<Object> weeks = new ArrayList<>();
        List<Object> days = new ArrayList<>();
        int total = 0;
        for (LocalDate d = LocalDate.parse(start); !d.isAfter(LocalDate.parse(end)); d = d.plusDays(1)) {
            int n = perDay.getOrDefault(d.toString(), 0);
            total += n;
            int weekday = d.getDayOfWeek().getValue() % 7;
            if (weekday == 0 && !days.isEmpty()) {
                weeks.add(obj("contributionDays", days));
                days = new ArrayList<>();
            }
            // The level comes from fixed counts: 0 is NONE, 1 is FIRST_QUARTILE, 2 is
            // SECOND_QUARTILE, 3 is THIRD_QUARTILE, and 4 or more is FOURTH_QUARTILE. GitHub
            // instead places each day by quartiles of the user's own daily counts, so the same
            // count can get a different level for another user.
            days.add(obj("date", d.toString(), "contributionCount", n, "weekday", weekday,
                    "contributionLevel", n == 0 ? "NONE" : n == 1 ? "FIRST_QUARTILE" : n == 2 ? "SECOND_QUARTILE" : n == 3 ? "THIRD_QUARTILE" : "FOURTH_QUARTILE"));
        }
        if (!days.isEmpty()) weeks.add(obj("contributionDays", days));
        List<Object> byRepo = new ArrayList<>();
        perRepo.forEach((full, n) -> byRepo.add(obj("repository", repo(rest.findRepo(full)), "contributions", obj("totalCount", n))));
        // restrictedContributionsCount is always 0 here, whereas GitHub counts the private
        // contributions it leaves out of the totals. The calendar counts commits on each non-fork
        // repository's default branch, issues and pull requests opened, and submitted reviews, all
        // within start and end. contributionYears, by contrast, takes years from every such event
        // regardless of that range.
        return obj("contributionYears", new ArrayList<>(years), "contributionCalendar", obj("totalContributions", total, "weeks", weeks),
                "totalCommitContributions", commits, "totalIssueContributions", issues, "totalPullRequestContributions", pulls,
                "totalPullRequestReviewContributions", reviews, "restrictedContributionsCount", 0, "commitContributionsByRepository", byRepo);
    }

    // ---- mutations ----

    private Map<String, Object> input(DataFetchingEnvironment env) {
        return env.getArgument("input");
    }

    private Map<String, Object> find(String collection, Object id, String what) {
        Map<String, Object> o = s.find(collection, x -> String.valueOf(id).equals(str(x, "id")));
        if (o == null) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + id + "'");
        return o;
    }

    private Map<String, Object> issueByNode(Object id) {
        for (Map<String, Object> i : s.all("issues"))
            if (String.valueOf(id).equals(nodeId(map(i, "pull") != null ? "PR" : "I", i.get("id")))) return i;
        throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + id + "'");
    }

    private void mustWrite(Map<String, Object> repo, String me, String what) {
        if (!rest.canWrite(repo, me)) throw new Failure("FORBIDDEN", me + " does not have the correct permissions to execute `" + what + "`");
    }

    private void mutations(Map<String, Object> root, String me) {
        // The viewer's lists that hold the repository [itemId] become exactly [listIds].
        root.put("updateUserListsForItem", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> repo = null;
            for (Map<String, Object> r : s.all("repos")) if (String.valueOf(in.get("itemId")).equals(nodeId("R", r.get("id")))) repo = r;
            if (repo == null || !rest.canRead(repo, me)) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + in.get("itemId") + "'");
            String full = rest.full(repo);
            List<?> ids = (List<?>) in.get("listIds");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : s.filter("user_lists", x -> me.equalsIgnoreCase(str(x, "owner")))) {
                List<Object> repos = list(l, "repos");
                repos.removeIf(x -> full.equalsIgnoreCase(String.valueOf(x)));
                if (ids.contains(l.get("id"))) {
                    repos.add(full);
                    out.add(userList(l, me));
                }
            }
            return obj("lists", out);
        }));
        root.put("createUserList", fn(env -> {
            Map<String, Object> in = input(env);
            String name = String.valueOf(in.get("name")).trim();
            if (name.isEmpty() || s.find("user_lists", l -> me.equalsIgnoreCase(str(l, "owner")) && name.equalsIgnoreCase(str(l, "name"))) != null)
                throw new Failure("UNPROCESSABLE", "Name has already been taken");
            Map<String, Object> l = obj("id", "UL_" + s.newId(), "owner", me, "name", name, "description", in.getOrDefault("description", ""),
                    "private", Boolean.TRUE.equals(in.get("isPrivate")), "repos", new ArrayList<>(), "created_at", now());
            s.all("user_lists").add(l);
            return obj("list", userList(l, me));
        }));
        // The viewer's list [listId] takes the name, description and privacy given; a name another of its lists holds is refused.
        root.put("updateUserList", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> l = find("user_lists", in.get("listId"), "list");
            if (!me.equalsIgnoreCase(str(l, "owner"))) throw new Failure("FORBIDDEN", me + " cannot update this list");
            if (in.get("name") != null) {
                String name = String.valueOf(in.get("name")).trim();
                if (name.isEmpty() || s.find("user_lists", x -> x != l && me.equalsIgnoreCase(str(x, "owner")) && name.equalsIgnoreCase(str(x, "name"))) != null)
                    throw new Failure("UNPROCESSABLE", "Name has already been taken");
                l.put("name", name);
            }
            if (in.get("description") != null) l.put("description", in.get("description"));
            if (in.get("isPrivate") != null) l.put("private", Boolean.TRUE.equals(in.get("isPrivate")));
            return obj("list", userList(l, me));
        }));
        root.put("deleteUserList", fn(env -> {
            Map<String, Object> l = find("user_lists", input(env).get("listId"), "list");
            if (!me.equalsIgnoreCase(str(l, "owner"))) throw new Failure("FORBIDDEN", me + " cannot delete this list");
            s.all("user_lists").remove(l);
            return obj("clientMutationId", input(env).get("clientMutationId"));
        }));
        root.put("createDiscussion", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> repo = null;
            for (Map<String, Object> r : s.all("repos")) if (String.valueOf(in.get("repositoryId")).equals(nodeId("R", r.get("id")))) repo = r;
            if (repo == null || !rest.canRead(repo, me)) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + in.get("repositoryId") + "'");
            if (!bool(repo, "has_discussions")) throw new Failure("UNPROCESSABLE", "Repository does not have discussions enabled.");
            Map<String, Object> cat = find("discussion_categories", in.get("categoryId"), "category");
            String full = rest.full(repo);
            long number = rest.nextNumber(repo);
            number = Math.max(number, s.filter("discussions", x -> full.equalsIgnoreCase(str(x, "repo"))).stream().mapToLong(x -> num(x, "number")).max().orElse(0) + 1);
            Map<String, Object> d = obj("id", "D_" + s.newId(), "repo", full, "number", number, "title", in.get("title"), "body", in.get("body"),
                    "author", me, "category", cat.get("id"), "createdAt", now(), "updatedAt", now(), "upvoters", new ArrayList<>());
            s.all("discussions").add(d);
            return obj("discussion", discussion(d));
        }));
        root.put("updateDiscussion", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> d = find("discussions", in.get("discussionId"), "discussion");
            if (!me.equalsIgnoreCase(str(d, "author"))) mustWrite(rest.findRepo(str(d, "repo")), me, "updateDiscussion");
            for (String k : List.of("title", "body")) if (in.get(k) != null) d.put(k, in.get(k));
            if (in.get("categoryId") != null) d.put("category", find("discussion_categories", in.get("categoryId"), "category").get("id"));
            d.put("updatedAt", now());
            return obj("discussion", discussion(d));
        }));
        root.put("addDiscussionComment", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> d = find("discussions", in.get("discussionId"), "discussion");
            if (bool(d, "locked")) mustWrite(rest.findRepo(str(d, "repo")), me, "addDiscussionComment");
            Object replyTo = in.get("replyToId");
            if (replyTo != null) {
                Map<String, Object> parent = find("discussion_comments", replyTo, "comment");
                if (parent.get("replyTo") != null) throw new Failure("UNPROCESSABLE", "Parent comment is already in a thread, cannot reply to it.");
            }
            Map<String, Object> c = obj("id", "DC_" + s.newId(), "discussion", d.get("id"), "replyTo", replyTo, "author", me, "body", in.get("body"),
                    "createdAt", now(), "upvoters", new ArrayList<>());
            s.all("discussion_comments").add(c);
            d.put("updatedAt", now());
            return obj("comment", comment(c));
        }));
        root.put("updateDiscussionComment", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> c = find("discussion_comments", in.get("commentId"), "comment");
            Map<String, Object> d = find("discussions", c.get("discussion"), "discussion");
            if (!me.equalsIgnoreCase(str(c, "author"))) mustWrite(rest.findRepo(str(d, "repo")), me, "updateDiscussionComment");
            c.put("body", in.get("body"));
            return obj("comment", comment(c));
        }));
        root.put("deleteDiscussion", fn(env -> {
            Map<String, Object> d = find("discussions", input(env).get("id"), "discussion");
            if (!me.equalsIgnoreCase(str(d, "author"))) mustWrite(rest.findRepo(str(d, "repo")), me, "deleteDiscussion");
            s.all("discussion_comments").removeIf(c -> str(d, "id").equals(str(c, "discussion")));
            s.all("discussions").remove(d);
            return obj("clientMutationId", input(env).get("clientMutationId"));
        }));
        root.put("deleteDiscussionComment", fn(env -> {
            Map<String, Object> c = find("discussion_comments", input(env).get("id"), "comment");
            Map<String, Object> d = find("discussions", c.get("discussion"), "discussion");
            if (!me.equalsIgnoreCase(str(c, "author"))) mustWrite(rest.findRepo(str(d, "repo")), me, "deleteDiscussionComment");
            // A top-level comment goes with its replies.
            s.all("discussion_comments").removeIf(x -> str(c, "id").equals(str(x, "replyTo")));
            s.all("discussion_comments").remove(c);
            if (str(c, "id").equals(str(d, "answer"))) d.put("answer", null);
            return obj("clientMutationId", input(env).get("clientMutationId"));
        }));
        for (String m : List.of("addUpvote", "removeUpvote")) {
            root.put(m, fn(env -> {
                Object id = input(env).get("subjectId");
                Map<String, Object> d = s.find("discussions", x -> String.valueOf(id).equals(str(x, "id")));
                Map<String, Object> o = d != null ? d : find("discussion_comments", id, "subject");
                strings(o, "upvoters").removeIf(x -> x.equalsIgnoreCase(me));
                if (m.equals("addUpvote")) strings(o, "upvoters").add(me);
                return obj("clientMutationId", input(env).get("clientMutationId"), "subject", d != null ? discussion(d) : comment(o));
            }));
        }
        for (String m : List.of("markDiscussionCommentAsAnswer", "unmarkDiscussionCommentAsAnswer")) {
            root.put(m, fn(env -> {
                Map<String, Object> c = find("discussion_comments", input(env).get("id"), "comment");
                Map<String, Object> d = find("discussions", c.get("discussion"), "discussion");
                Map<String, Object> cat = s.find("discussion_categories", x -> str(x, "id").equals(str(d, "category")));
                if (!bool(cat, "isAnswerable")) throw new Failure("UNPROCESSABLE", "Discussion is not in an answerable category.");
                if (!me.equalsIgnoreCase(str(d, "author"))) mustWrite(rest.findRepo(str(d, "repo")), me, m);
                if (c.get("replyTo") != null) throw new Failure("UNPROCESSABLE", "Only top-level comments can be marked as the answer.");
                d.put("answer", m.startsWith("mark") ? c.get("id") : null);
                return obj("clientMutationId", input(env).get("clientMutationId"));
            }));
        }
        root.put("updateProjectV2ItemFieldValue", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> it = projectItem(env, in);
            Map<String, Object> p = find("projects", in.get("projectId"), "project");
            Map<String, Object> f = fieldById(p, String.valueOf(in.get("fieldId")));
            @SuppressWarnings("unchecked") Map<String, Object> value = (Map<String, Object>) in.get("value");
            Object v = switch (str(f, "dataType")) {
                case "TEXT" -> value.get("text");
                case "NUMBER" -> value.get("number");
                case "DATE" -> value.get("date");
                case "SINGLE_SELECT" -> {
                    Object o = value.get("singleSelectOptionId");
                    if (list(f, "options").stream().noneMatch(x -> String.valueOf(o).equals(((Map<?, ?>) x).get("id"))))
                        throw new Failure("UNPROCESSABLE", "The single select option Id does not belong to the field");
                    yield o;
                }
                case "ITERATION" -> value.get("iterationId");
                default -> throw new Failure("UNPROCESSABLE", "The field of type " + str(f, "dataType") + " is currently not supported");
            };
            if (v == null) throw new Failure("UNPROCESSABLE", "A value of the field's type must be given");
            if (map(it, "values") == null) it.put("values", new LinkedHashMap<>());
            map(it, "values").put(str(f, "id"), v);
            p.put("updatedAt", now());
            return obj("projectV2Item", item(it));
        }));
        root.put("clearProjectV2ItemFieldValue", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> it = projectItem(env, in);
            Map<String, Object> p = find("projects", in.get("projectId"), "project");
            fieldById(p, String.valueOf(in.get("fieldId")));
            if (map(it, "values") != null) map(it, "values").remove(String.valueOf(in.get("fieldId")));
            p.put("updatedAt", now());
            return obj("projectV2Item", item(it));
        }));
        root.put("addProjectV2DraftIssue", fn(env -> {
            needScope(env, "project");
            Map<String, Object> in = input(env);
            Map<String, Object> p = find("projects", in.get("projectId"), "project");
            if (!mayUse(p, me)) throw new Failure("FORBIDDEN", "Resource not accessible by integration");
            Map<String, Object> it = obj("id", "PVTI_" + s.newId(), "project", p.get("id"),
                    "draft", obj("title", in.get("title"), "body", in.getOrDefault("body", "")), "values", new LinkedHashMap<>());
            s.all("project_items").add(it);
            p.put("updatedAt", now());
            return obj("projectItem", item(it));
        }));
        root.put("deleteProjectV2Item", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> it = projectItem(env, in);
            s.all("project_items").remove(it);
            return obj("deletedItemId", it.get("id"));
        }));
        for (String m : List.of("convertPullRequestToDraft", "markPullRequestReadyForReview")) {
            root.put(m, fn(env -> {
                Map<String, Object> i = issueByNode(input(env).get("pullRequestId"));
                if (map(i, "pull") == null) throw new Failure("NOT_FOUND", "Could not resolve to a PullRequest");
                if (!me.equalsIgnoreCase(str(i, "user"))) mustWrite(rest.findRepo(str(i, "repo")), me, m);
                map(i, "pull").put("draft", m.startsWith("convert"));
                return obj("pullRequest", pull(i));
            }));
        }
        for (String m : List.of("resolveReviewThread", "unresolveReviewThread")) {
            root.put(m, fn(env -> {
                Object id = input(env).get("threadId");
                Map<String, Object> c = s.find("review_comments", x -> String.valueOf(id).equals(threadId(x)));
                if (c == null) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + id + "'");
                mustWrite(rest.findRepo(str(c, "repo")), me, m);
                c.put("resolved", m.startsWith("resolve"));
                return obj("thread", thread(c));
            }));
        }
        root.put("addPullRequestReviewThread", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> review = s.find("reviews", x -> String.valueOf(in.get("pullRequestReviewId")).equals(nodeId("PRR", x.get("id"))));
            if (review == null || !me.equalsIgnoreCase(str(review, "user"))) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + in.get("pullRequestReviewId") + "'");
            Map<String, Object> c = obj("id", s.newId(), "repo", review.get("repo"), "pull", review.get("pull"), "review", review.get("id"), "user", me,
                    "path", in.get("path"), "line", in.get("line"), "side", in.getOrDefault("side", "RIGHT"), "start_line", in.get("startLine"),
                    "body", in.get("body"), "commit_id", review.get("commit_id"), "created_at", now());
            s.all("review_comments").add(c);
            return obj("thread", thread(c));
        }));
        root.put("replaceActorsForAssignable", fn(env -> {
            Map<String, Object> in = input(env);
            Map<String, Object> i = issueByNode(in.get("assignableId"));
            mustWrite(rest.findRepo(str(i, "repo")), me, "replaceActorsForAssignable");
            List<String> logins = new ArrayList<>();
            for (Object id : (List<?>) in.get("actorIds")) {
                Map<String, Object> u = s.find("users", x -> String.valueOf(id).equals(nodeId("U", x.get("id"))) || String.valueOf(id).equals(nodeId("BOT", x.get("id"))));
                if (u == null) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + id + "'");
                logins.add(str(u, "login"));
            }
            i.put("assignees", logins);
            i.put("updated_at", now());
            return obj("assignable", map(i, "pull") != null ? pull(i) : issue(i));
        }));
    }

    private Map<String, Object> projectItem(DataFetchingEnvironment env, Map<String, Object> in) {
        needScope(env, "project");
        Map<String, Object> p = find("projects", in.get("projectId"), "project");
        if (!mayUse(p, login(env))) throw new Failure("FORBIDDEN", "Resource not accessible by integration");
        Map<String, Object> it = find("project_items", in.get("itemId"), "item");
        if (!str(p, "id").equals(str(it, "project"))) throw new Failure("NOT_FOUND", "Could not resolve to a node with the global id of '" + in.get("itemId") + "'");
        return it;
    }
}
