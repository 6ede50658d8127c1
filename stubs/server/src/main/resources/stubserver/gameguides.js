/* Article bridge served by the stand-in server as the GameGuides bundle: Ponto handlers, a tiny $ and link/TOC reporting. */
(function () {
  var body = function () { return document.body; };
  function toggleClass(el, name, on) {
    if (!el) return;
    var list = (el.className || '').split(/\s+/).filter(function (c) { return c && c !== name; });
    if (on === undefined ? (' ' + el.className + ' ').indexOf(' ' + name + ' ') < 0 : on) list.push(name);
    el.className = list.join(' ');
  }
  window.$ = window.$ || function (selector) {
    var el = document.querySelector(selector);
    return { el: el, toggleClass: function (c, on) { toggleClass(el, c, on); return this; },
             css: function (k, v) { if (el) el.style[k] = v; return this; } };
  };
  function send(target, method, params) {
    if (window.PontoProtocol && PontoProtocol.request) {
      PontoProtocol.request('request', target, method, JSON.stringify(params || {}), 0);
    }
  }
  window.Ponto = {
    request: function (json) {
      var m;
      try { m = JSON.parse(json); } catch (e) { return; }
      var p = m.params || {};
      switch ((m.target || '') + '.' + (m.method || '')) {
        case 'Font.setSize': if (body()) body().style.fontSize = (p.size || p) + (String(p.size || p).match(/\D/) ? '' : '%'); break;
        case 'Font.toggleType': toggleClass(body(), 'serif'); break;
        case 'Font.toggleAlignment': toggleClass(body(), 'justify'); break;
        case 'Skin.toggleMode': toggleClass(body(), 'dark'); $('#container').toggleClass('dark'); break;
        case 'Sections.open':
          var h = document.getElementById(p.id || p);
          if (h) h.scrollIntoView();
          break;
        case 'Modal.close': break;
      }
    }
  };
  document.addEventListener('click', function (e) {
    var a = e.target;
    while (a && a.tagName !== 'A') a = a.parentNode;
    if (a && a.getAttribute('data-title')) {
      e.preventDefault();
      send('Linker', 'goto', { title: a.getAttribute('data-title'), ns: parseInt(a.getAttribute('data-ns') || '0', 10) });
    }
  }, true);
  document.addEventListener('DOMContentLoaded', function () {
    var toc = [];
    var hs = document.querySelectorAll('h2[id]');
    for (var i = 0; i < hs.length; i++) toc.push({ id: hs[i].id, name: hs[i].textContent });
    send('Article', 'data', { toc: toc });
  });
})();
