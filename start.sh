#!/usr/bin/env bash
# The start: builds the app, starts the stub server (backend and object storage), then runs the app under
# Robolectric (example/example/StartApp.java), tapping the view ids given as arguments.
# Usage: bash start.sh [view id ...]     e.g. bash start.sh btn_agree
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/test-classes:target/classes:$(cat target/cp.txt)
java -cp "$CP" backend.StubServer 0 stubs/data > target/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for i in $(seq 50); do grep -q http target/server.log && break; sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -cp "$CP" example.StartApp "$(grep -o 'http[^ ]*' target/server.log | head -1)" "$@" 2>target/start.log
