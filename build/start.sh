#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in server and reader: stubs/host/Launcher.java.
# User actions, one a line, come from standard input (see the README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" host.Launcher
