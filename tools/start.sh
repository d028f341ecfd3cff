#!/usr/bin/env bash
# Starts the app (README "Start"): builds the tests' classes, starts the replacement GitHub server
# (stubs/github-api) and runs com.pelbevex.MainActivity under Robolectric through the launcher
# (src/test/kotlin/com/pelbevex/host/Launcher.kt), which prints the screen, saves target/screen.png
# and reads commands from standard input: tap <text>, type <text>, back, show, quit.
# Arguments go to the launcher: --port N (server port), --api URL (a server already running), and
# commands to run first, e.g.  tools/start.sh "tap 登录"
set -euo pipefail
cd "$(dirname "$0")/.."
# BUILD_DIR (optional) is passed to the build as -Dbuild.dir.
BD="${BUILD_DIR:-$PWD/target}"
mvn -B -q -o -Dstyle.color=never test-compile -Dbuild.dir="$BD" >&2
# The tests' classpath, written again after a change of pom.xml.
[ -s "$BD/test-classpath.txt" ] && [ "$BD/test-classpath.txt" -nt pom.xml ] || mvn -B -q -o -Dstyle.color=never dependency:build-classpath -Dbuild.dir="$BD" -Dmdep.includeScope=test -Dmdep.outputFile="$BD/test-classpath.txt" >&2
# The replacement server, when the tests' classes do not hold it already: built on its own (its pom).
SERVER=""
if [ ! -e "$BD/test-classes/githubapi/GitHubApiServer.class" ]; then
  mvn -B -q -o -Dstyle.color=never -f stubs/github-api/pom.xml compile >&2
  [ -s stubs/github-api/target/classpath.txt ] || mvn -B -q -o -Dstyle.color=never -f stubs/github-api/pom.xml \
    dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
  SERVER=":stubs/github-api/target/classes:$(cat stubs/github-api/target/classpath.txt)"
fi
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dpelbevex.out="$BD" \
  -cp "$BD/test-classes:$BD/classes:$(cat "$BD/test-classpath.txt")$SERVER" com.pelbevex.host.Launcher "$@"
