// Loads the players of players.json, with their "variables" rows, into an empty game database
// through the running Parse server (REST API, master key).
const config = require('./config.json');
const players = require('./players.json');

const headers = {
  'X-Parse-Application-Id': config.appId,
  'X-Parse-Master-Key': config.masterKey,
  'Content-Type': 'application/json',
};

async function call(method, path, body) {
  const response = await fetch(config.serverURL + path, { method, headers, body: body && JSON.stringify(body) });
  const answer = await response.json();
  if (!response.ok) throw new Error(`${method} ${path}: ${JSON.stringify(answer)}`);
  return answer;
}

(async () => {
  const { results } = await call('GET', '/users?limit=1');
  if (results.length > 0) return console.log('players already there');
  for (const { variables, ...player } of players) {
    const user = await call('POST', '/users', player);
    await call('POST', '/classes/variables',
      { ...variables, relation: { __type: 'Pointer', className: '_User', objectId: user.objectId } });
  }
  console.log(`players loaded: ${players.length}`);
})().catch((error) => { console.error(error.message); process.exit(1); });
