/* The kids-wallpaper page: shows the session's media and audio and sends actions to the TV. */
(function () {
  function $(id) { return document.getElementById(id); }
  function say(text) { $('message').textContent = text || ''; }

  function action(name, fields) {
    var body = Object.assign({ action: name }, fields || {});
    return fetch('api/action', {
      method: 'POST',
      headers: { 'Content-Type': 'application/json', 'x-melnovan': '1' },
      body: JSON.stringify(body)
    }).then(function (r) { return r.json(); }).then(function (j) {
      say(j.ok ? (j.messageKey || 'OK') : (j.code || j.error || 'Failed'));
      return load();
    });
  }

  function button(label, fn) {
    var b = document.createElement('button');
    b.textContent = label;
    b.addEventListener('click', fn);
    return b;
  }

  function render(snapshot) {
    var items = $('items');
    items.textContent = '';
    (snapshot.items || []).forEach(function (item) {
      var li = document.createElement('li');
      if (item.posterUrl) {
        var img = document.createElement('img');
        img.src = item.posterUrl;
        li.appendChild(img);
      }
      li.appendChild(document.createTextNode(' ' + (item.name || item.id) + ' (' + item.state + ')'));
      if (item.source === 'official' && item.state !== 'READY') {
        li.appendChild(button('Download', function () { action('MEDIA_DOWNLOAD', { id: item.id }); }));
      }
      // Both actions rewrite the whole role: the lock clip and interval, or the quiz audio, are sent
      // on as the snapshot has them; the page has no sound switch, so sound is on where it can play.
      li.appendChild(button('Wallpaper', function () {
        var audioId = (snapshot.audio && snapshot.audio.selectedId) || '';
        action('MEDIA_WALLPAPER', { ids: [item.id], audioId: audioId, sound: !!(item.hasAudio || audioId),
          intervalMs: (snapshot.lockPlaylist && snapshot.lockPlaylist.intervalMs) || 30000 });
      }));
      li.appendChild(button('Quiz intro', function () {
        var quiz = snapshot.quizAudio || {};
        action('MEDIA_QUIZ', { id: item.id, audioEnabled: !!quiz.enabled, audioId: quiz.selectedId || '' });
      }));
      li.appendChild(button('Delete', function () { action('MEDIA_DELETE', { id: item.id }); }));
      items.appendChild(li);
    });
    var audio = $('audio');
    audio.textContent = '';
    ((snapshot.audio && snapshot.audio.items) || []).forEach(function (track) {
      var li = document.createElement('li');
      li.appendChild(document.createTextNode((track.name || track.id) + (track.selected ? ' (selected)' : '')));
      li.appendChild(button('Select', function () { action('AUDIO_SELECT', { id: track.id }); }));
      li.appendChild(button('Delete', function () { action('AUDIO_DELETE', { id: track.id }); }));
      audio.appendChild(li);
    });
  }

  function load() {
    return fetch('api/snapshot').then(function (r) { return r.json(); }).then(function (j) {
      if (!j.ok) { say(j.error || 'Session expired'); return; }
      $('session').textContent = j.session.name || '';
      render(j.snapshot || {});
    });
  }

  function upload(input, path) {
    var file = input.files[0];
    if (!file) return;
    fetch(path + '?name=' + encodeURIComponent(file.name), {
      method: 'POST',
      headers: { 'Content-Type': file.type || 'application/octet-stream', 'x-melnovan': '1' },
      body: file
    }).then(function (r) { return r.json(); }).then(function (j) {
      say(j.ok ? 'Uploaded' : (j.error || 'Upload failed'));
      input.value = '';
      load();
    });
  }

  $('refresh').addEventListener('click', function () { action('MEDIA_REFRESH'); });
  $('upload').addEventListener('change', function () { upload($('upload'), 'api/upload/media'); });
  $('uploadAudio').addEventListener('change', function () { upload($('uploadAudio'), 'api/upload/audio'); });
  load();
})();
